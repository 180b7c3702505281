/*
 * Declares the fragments that a fragment-scoped component built on ApplicationComponent can
 * members-inject, and FragmentModule's provider methods may draw on that component's exposed
 * bindings. Bindings marked @FragmentScope are kept once per component instance, so sharing them
 * between fragments depends on sharing the component.
 */
package com.calnelor.store.di.component

import com.calnelor.store.di.FragmentScope
import com.calnelor.store.di.module.FragmentModule
import com.calnelor.store.ui.dummies.DummiesFragment
import com.calnelor.store.ui.fragments.menu.MenuOrdersFragment
import com.calnelor.store.ui.fragments.menu.allItems.AllItemsMenuFragment
import com.calnelor.store.ui.fragments.menu.outofstock.OutOfStockMenuFragment
import com.calnelor.store.ui.fragments.orders.OnGoingOrdersFragment
import com.calnelor.store.ui.fragments.orders.newOrders.NewOrdersFragment
import com.calnelor.store.ui.fragments.orders.onGoing.OnGoingFragment
import com.calnelor.store.ui.fragments.orders.pickedUp.PickedUpFragment
import com.calnelor.store.ui.fragments.past_orders.PastOrdersFragment
import com.calnelor.store.ui.fragments.past_orders.cancelled.CancelOrdersFragment
import com.calnelor.store.ui.fragments.past_orders.completed.CompletedOrdersFragment
import com.calnelor.store.ui.fragments.past_orders.rejected.RejectedOrdersFragment
import com.calnelor.store.ui.home.HomeFragment
import com.calnelor.store.ui.photo.PhotoFragment
import com.calnelor.store.ui.profile.ProfileFragment

import dagger.Component

/**
 * Per-fragment bindings (FragmentModule) on top of the application component.
 */
@FragmentScope
@Component(dependencies = [ApplicationComponent::class], modules = [FragmentModule::class])
interface FragmentComponent {

    /**
     * The overload is picked by the argument's declared type at compile time; passing a fragment
     * typed as a parent class fills only that parent's injected members.
     */
    fun inject(fragment: ProfileFragment)

    fun inject(fragment: OnGoingOrdersFragment)

    fun inject(fragment: NewOrdersFragment)

    fun inject(fragment: OnGoingFragment)

    fun inject(fragment: PickedUpFragment)

    fun inject(fragment: MenuOrdersFragment)

    fun inject(fragment: AllItemsMenuFragment)

    fun inject(fragment: OutOfStockMenuFragment)

    fun inject(fragment: PastOrdersFragment)

    fun inject(fragment: CancelOrdersFragment)

    fun inject(fragment: CompletedOrdersFragment)

    fun inject(fragment: RejectedOrdersFragment)

    fun inject(fragment: HomeFragment)

    fun inject(fragment: PhotoFragment)

    /**
     * Each fragment class that needs injection must have its own method here; a call with a
     * fragment type that matches no overload fails to compile.
     */
    fun inject(fragment: DummiesFragment)
}
