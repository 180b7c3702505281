/*
 * Declares an empty public class that has no fields, methods or behavior of its own.
 */
package com.calnelor.store.data.local.oneSignal;

public class ModelNotificationType
{

}
