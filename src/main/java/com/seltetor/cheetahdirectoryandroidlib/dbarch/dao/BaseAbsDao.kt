/*
 * Base for DAOs whose sync cleanup does nothing unless a subclass overrides it.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable

abstract class BaseAbsDao : IRemovable {
    open fun deleteByAbsentFromSync(sync_id: Long) {}
}
