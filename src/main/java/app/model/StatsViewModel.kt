/*
 * Pairs statistics with item data. Each combine method buffers the latest value from two LiveData
 * sources in a MediatorLiveData. It emits a pair only once both sources have delivered since the
 * last emission. The paging variant also rewrites the stats positions through prepareStats.
 */
package app.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.InitialPagedList
import androidx.paging.PagingData
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BaseStats

abstract class StatsViewModel<T : Any, S : BaseStats>(application: Application) : AndroidViewModel(application)
{

	val db: AppDatabase
		get() = AppDatabase.getDatabase(this.getApplication<Application>())



	fun combinePagingStatsAndItems(stats: LiveData<List<S>>, contacts: LiveData<PagingData<T>>): LiveData<Pair<List<S>, PagingData<T>>>
	{
		val result = MediatorLiveData<Pair<List<S>, PagingData<T>>>()
		var statsReady = false
		var itemsReady = false
		var localStats : List<S>? = null
		var localItems : PagingData<T>? = null
		result.addSource(stats, FunctionObserver { c1->
			(prepareStats(c1))
			statsReady = true
			localStats = c1
			if (itemsReady)
			{
				result.value = c1 to localItems!!
				// Clearing both flags makes the next pair wait for a fresh value from each source,
				// so a lone update on either side emits nothing.
				itemsReady = false
				statsReady = false
			}
		})
		result.addSource(contacts, FunctionObserver { c1->
			itemsReady = true
			localItems = c1
			if (statsReady)
			{
				result.value = localStats!! to localItems!!
				itemsReady = false
				statsReady = false
			}
		})
		return result

	}

	fun combineStatsAndItems(stats: LiveData<Map<String, S>>, items: LiveData<List<T>>): LiveData<Pair<Map<String, S>, List<T>>>
	{
		val result = MediatorLiveData<Pair<Map<String, S>, List<T>>>()
		var statsReady = false
		var itemsReady = false
		var localStats : Map<String, S>? = null
		var localItems : List<T>? = null
		result.addSource(stats, FunctionObserver { c1->
			statsReady = true
			localStats = c1
			if (itemsReady)
			{
				result.value = c1 to localItems!!
				itemsReady = false
				statsReady = false
			}
		})
		result.addSource(items, FunctionObserver { c1->
			if (c1 !is InitialPagedList<*, *>)
			{
				itemsReady = true
				localItems = c1
				if (statsReady)
				{
					result.value = localStats!! to localItems!!
					itemsReady = false
					statsReady = false
				}
			}
		})
		return result

	}


	open fun prepareStats(stats: List<S>)
	{
		stats.forEachIndexed { index, baseStats ->
			if (index > 0)
			{
				val prev = stats[index - 1]
				// Positions accumulate in place. Entries (0, rowcount 3), (1, rowcount 2) and (0,
				// …) become 0, then 1+0+3=4, then 0+4+2=6.
				baseStats.position = baseStats.position + (prev.position + prev.rowcount)
			}

		}
	}


}
