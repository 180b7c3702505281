package com.calnelor.store.utils.rx

import android.widget.SearchView

import rx.Observable
import rx.subjects.PublishSubject

/**
 * Emits the query text on every change and on submit. Setting the listener replaces any listener
 * the SearchView had before.
 */
fun SearchView.getQueryTextChangeObservable(): Observable<String> {
    // A PublishSubject emits only to current subscribers; text typed before subscribing is lost.
    val subject = PublishSubject.create<String>()

    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            subject.onNext(query)
            // Returning true marks the submit as handled, so the SearchView runs no default
            // action.
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            subject.onNext(newText)
            return true
        }
    })

    // The subject never completes or errors; it lives as long as the listener stays set.
    return subject
}
