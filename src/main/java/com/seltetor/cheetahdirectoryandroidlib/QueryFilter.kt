package com.seltetor.cheetahdirectoryandroidlib

/**
 * One value chosen in a right-side filter menu (a null entry means "no filter" for that slot), as
 * passed on through ListScreen.onRightMenuResult.
 */
typealias QueryFilter = String
