/*
 * Bundles a member, created empty, with attribute group and relationship lists that stay null
 * until assigned.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import java.util.List;

public class GroupMemberAndProps {
  public GroupMember member = new GroupMember();
  public List<AttributeGroup> attrGroups;

  public List<Relationship> relationships;
}
