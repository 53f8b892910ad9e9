/*
 * Serves a paged, filtered contact list and matching statistics as one LiveData of pairs. Changing
 * any of the five filter properties sets needsReset. setUpParams normalises the inputs and, if
 * needsReset is set, bumps a counter LiveData. The mediator listens to that counter, drops the old
 * combined source, rebuilds both queries from the current filters and attaches a fresh
 * combination.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData

import app.model.StatsViewModel
import app.util.AppUtils

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BaseStats
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ContactsStats

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers

@SuppressLint("StaticFieldLeak")
open class ContactsViewModel(application: Application) : StatsViewModel<Any, BaseStats>(application) {
    /**
     * It starts at 0, so it already holds a value when the mediator is first observed and triggers
     * a rebuild then as well.
     */
    private val needsResetLD = MutableLiveData<Long>(0)
    /**
     * Null until first built and replaced on every rebuild.
     */
    private var _contactsLiveData: LiveData<PagingData<ComplexContact>>? = null
    private var _statsLiveData: LiveData<List<ContactsStats>>? = null
    private fun getContactsLiveData(): LiveData<PagingData<ComplexContact>>{
        return _contactsLiveData?:setContacts()
    }

    private fun getStatsLiveData(): LiveData<List<ContactsStats>>{
        return _statsLiveData?:setStats()
    }

    /**
     * Pages hold 50 items, and the A8Hack query is used below Android P. cachedIn scopes the pages
     * to this view model so they survive re-observation.
     */
    private fun setContacts(): LiveData<PagingData<ComplexContact>>{
       val query:LiveData<PagingData<ComplexContact>> = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Pager(
                PagingConfig(50),
                pagingSourceFactory = db.complexContactModel()
                    .getAllContactsByAlphaA8Hack(groupId, posTypeId, posGroupId, favOnly, searchTerm).asPagingSourceFactory(
                    Dispatchers.IO)
            ).liveData
        } else
            Pager(
                 PagingConfig(50),
                 pagingSourceFactory = db.complexContactModel()
                     .getAllContactsByAlpha(groupId, posTypeId, posGroupId, favOnly, searchTerm).asPagingSourceFactory(
                     Dispatchers.IO)
            ).liveData
        val cached =  query.cachedIn(this)

        _contactsLiveData = cached
        return cached
    }

    private fun setContactsLiveData(value: LiveData<PagingData<ComplexContact>>){
        _contactsLiveData =value
    }

    /**
     * The A8Hack stats query is used only on exactly O_MR1, unlike setContacts, which switches for
     * every release below P.
     */
    private fun setStats(): LiveData<List<ContactsStats>>{
      val liveData = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
            db.complexContactModel()
                .getContactsStatsA8Hack(groupId, posTypeId, posGroupId, favOnly, searchTerm)
        else
            db.complexContactModel()
                .getContactsStats(groupId, posTypeId, posGroupId, favOnly, searchTerm)

        _statsLiveData = liveData
        return liveData
    }

    private fun setStatsLiveData(value: LiveData<List<ContactsStats>>){
        _statsLiveData = value
    }

    /**
     * Sets needsReset only on a real change, and it stays set until setUpParams clears it, so
     * writing back the old value does not undo an earlier change.
     */
    open var groupId: Long by Delegates.observable(-1L) { property, oldValue, newValue ->
        needsReset = needsReset || oldValue != newValue
    }

    open var posTypeId: Long by Delegates.observable(-1L) { property, oldValue, newValue ->
        needsReset = needsReset || oldValue != newValue
    }

    open var posGroupId: Long by Delegates.observable(-1L) { property, oldValue, newValue ->
        needsReset = needsReset || oldValue != newValue
    }

    open var searchTerm: String by Delegates.observable("") { property, oldValue, newValue ->
        needsReset = needsReset || oldValue != newValue

    }
    open var favOnly: Boolean by Delegates.observable(false) { property, oldValue, newValue ->
        needsReset = needsReset || oldValue != newValue
    }

    // Set once any filter changes; cleared when the sources are rebuilt
    private var needsReset: Boolean = false
    /**
     * Must come after the filter declarations because building the queries reads them.
     */
    private var zipped = combinePagingStatsAndItems(getStatsLiveData() as LiveData<List<BaseStats>>, getContactsLiveData() as LiveData<PagingData<Any>>)
    private val pairMediator = MediatorLiveData<Pair<*, *>>()


    init {
       pairMediator.addSource(zipped){ pairMediator.value = it }
        // The old zipped source is removed first so it stops feeding the mediator, then both
        // queries are rebuilt before the new pair is attached.
        pairMediator.addSource(needsResetLD){
            pairMediator.removeSource(zipped)
            setStats()
            setContacts()
            zipped = combinePagingStatsAndItems(getStatsLiveData() as LiveData<List<BaseStats>>, getContactsLiveData() as LiveData<PagingData<Any>>)
            pairMediator.addSource(zipped){ pairMediator.value = it }
        }

    }

    fun getPairs(): LiveData<Pair<*, *>> {
        setUpParams(groupId, posTypeId, posGroupId, favOnly, searchTerm)
        return pairMediator
    }

    /**
     * Null ids become -1 and a null search becomes empty before the search is lowercased and
     * transformed. For example, passing groupId 5 when it was -1 moves the counter from 0 to 1,
     * and the mediator rebuilds.
     */
    fun setUpParams(
        groupId: Long?, posTypeId: Long?, posGroupId: Long?, favOnly: Boolean, searchTerm: String?
    ) {
        this.groupId = groupId ?: -1
        this.posTypeId = posTypeId ?: -1
        this.posGroupId = posGroupId ?: -1
        this.favOnly = favOnly
        this.searchTerm = searchTerm?.lowercase() ?: ""
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            this.searchTerm = AppUtils.toLikePattern(this.searchTerm)
        } else {
           this.searchTerm = AppUtils.toPrefixSearchQuery(this.searchTerm)
        }
        if (needsReset) {
            // Bumping the counter makes the mediator rebuild its sources
            needsResetLD.value = needsResetLD.value!! + 1
            needsReset = false
        }
    }
}
