/*
 * Wraps single fragment transactions on the support fragment manager. loadRootFragment replaces
 * whatever the container holds, addFragment puts another fragment on top, and show or hide only
 * change an added fragment's visibility. Each transaction is committed asynchronously and allows
 * state loss, so a change made after the activity saved its state can be lost on restore.
 */
package com.plata.base.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of every screen: fragment transactions on the activity's own manager, each committed
 * allowing state loss.
 */
public abstract class AbsBaseActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    public void hideFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }
}
