/*
 * Robolectric tests of MainActivity's three tabs: each fragment is made on first selection, kept
 * in main.fragments, and shown or hidden rather than replaced. The first tab also loads an
 * interstitial after resume.
 */
package com.alvolor.shsh;

import static org.junit.Assert.*;

import androidx.fragment.app.Fragment;

import com.alvolor.shsh.activity.MainActivity;
import com.alvolor.shsh.frag.CatFragment;
import com.alvolor.shsh.frag.DogFragment;
import com.alvolor.shsh.frag.MeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainTest extends AppTest {

    @Test
    public void tabsMakeEachFragmentOnceAndShowOnlyTheSelected() {
        MainActivity main = open(MainActivity.class);
        assertTrue(main.fragments[0] instanceof CatFragment);
        assertTrue(main.binding.one.isSelected());
        // A tab that has not been selected yet has no fragment.
        assertNull(main.fragments[1]);
        main.binding.two.performClick();
        idle(0);
        Fragment dog = main.fragments[1];
        assertTrue(dog instanceof DogFragment);
        assertTrue(dog.isVisible());
        assertTrue(main.fragments[0].isHidden());
        assertTrue(main.binding.two.isSelected());
        assertFalse(main.binding.one.isSelected());
        main.binding.three.performClick();
        idle(0);
        assertTrue(main.fragments[2] instanceof MeFragment);
        assertTrue(dog.isHidden());
        main.binding.two.performClick();
        idle(0);
        // Reselecting reuses the stored fragment, so the manager still holds exactly three.
        assertSame(dog, main.fragments[1]);
        assertTrue(dog.isVisible());
        assertTrue(main.fragments[2].isHidden());
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void tabShowsAnInterstitialAfterResume() {
        agreed();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // No interstitial by 200 ms and one by 300 ms, the same timing as on the feedback screen.
        idle(200);
        assertNull(main.fragments[0].xpItem);
        idle(100);
        assertNotNull(main.fragments[0].xpItem);
        assertTrue(closeAd(main));
        assertNull(main.fragments[0].xpItem);
        // A load that answers after the screen has closed is dropped.
        main.fragments[0].lastAdTime = 0;
        main.fragments[0].runLoadAd();
        controller.pause().stop().destroy();
        idle(0);
        assertNull(main.fragments[0].xpItem);
    }
}
