package com.calnelor.store.ui.activity.orderdetails

/**
 * One row of a list that mixes two kinds of rows: type tells which kind `object` is.
 */
class Item(val type: Int, val `object`: Any)
