/*
 * Gson type token describing a List of Arr_time for deserialization.
 */
package com.calnelor.store.data.repository

import com.calnelor.store.data.model.login.Arr_time
import com.google.gson.reflect.TypeToken

class ArrTimeListType internal constructor() : TypeToken<List<Arr_time>>()
