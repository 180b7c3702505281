package com.calnelor.store.data.model

/**
 * One entry of the dummy list; no field is read yet.
 */
class Dummy
