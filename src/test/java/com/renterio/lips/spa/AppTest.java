/*
 * Checks under Robolectric that the app's manifest resolves its label, icon, banner, theme and
 * Play services metadata, that every string resource is non-empty, and that LoadingImageView
 * attributes parse.
 */
package com.renterio.lips.spa;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void starts() throws Exception {
		var info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
		assertEquals(R.string.app_name, info.labelRes);
		assertEquals(R.drawable.app_icon, info.icon);
		assertEquals(R.drawable.app_banner, info.banner);
		assertEquals(R.style.UnityThemeSelector, info.theme);
		// The manifest metadata must match the integer resource, so changing only one of them
		// fails this test.
		assertEquals(app.getResources().getInteger(R.integer.google_play_services_version), info.metaData.getInt("com.google.android.gms.version"));
	}

	@Test
	public void readsSettings() throws Exception {
		// Reflection over R.string covers every generated string id, so any newly added empty
		// string fails here.
		for (var f : R.string.class.getFields()) {
			assertFalse(app.getString(f.getInt(null)).isEmpty());
		}
	}

	@Test
	public void readsLoadingImageView() {
		var a = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
				.addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
				.addAttribute(R.attr.imageAspectRatio, "1.5").build(), R.styleable.LoadingImageView);
		// The test expects "adjust_height" to read back as enum value 2.
		assertEquals(2, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, 0));
		assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
		// circleCrop is not set in the attribute set, so true is expected back.
		assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, true));
	}
}
