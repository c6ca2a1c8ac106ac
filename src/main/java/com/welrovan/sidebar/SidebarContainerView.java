package com.welrovan.sidebar;

/** The sidebar's container: only what ActionRunnable's kind 11 uses. */
public class SidebarContainerView {
    public static int state;

    public void update() {
    }
}
