/*
 * State model that carries a group list together with a single group.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import app.model.BaseModel;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import java.util.List;

class GroupListState extends BaseModel {
    List groups;
    Group group;

}
