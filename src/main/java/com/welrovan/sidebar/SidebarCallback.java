/*
 * containerView is typed Object, so any value fits and a reader must cast it.
 */
package com.welrovan.sidebar;

/** The sidebar's callback: only what ActionRunnable's kind 11 reads. */
public class SidebarCallback {
    public Object containerView;
}
