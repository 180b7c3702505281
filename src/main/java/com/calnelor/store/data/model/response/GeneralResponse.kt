package com.calnelor.store.data.model.response

/**
 * Reply to like and unlike; the body is not read.
 */
class GeneralResponse
