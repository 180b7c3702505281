/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.calnelor.store.ui.fragments.menu.allItems.posts.subItem;

public class SubItemPostAdapter {
}
