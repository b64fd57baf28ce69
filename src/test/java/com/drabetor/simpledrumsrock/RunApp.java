/*
 * Resolves the launcher activity the way a home screen would, starts it, presses Kit 3 and starts
 * the activity that click requested. It prints each screen's button labels and, if a dialog is
 * showing, that dialog's title. Nothing is asserted; the printed output is the result.
 */
package com.drabetor.simpledrumsrock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app in its host here, Robolectric, as a launcher does, and prints what a user sees:
 * mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0).activityInfo;
		// Loading the resolved class name lets the manifest's launcher entry, not a fixed class,
		// decide what starts.
		Activity main = start(Class.forName(info.name), launcher);

		Button kit3 = Kits.buttonWithText(main, "Kit 3");
		System.out.println("pressing: " + kit3.getText());
		kit3.performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		start(Class.forName(next.getComponent().getClassName()), next);
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		// The null check covers runs where no dialog was created, and isShowing skips a dialog
		// that was already dismissed.
		if (notice != null && notice.isShowing()) {
			System.out.println("dialog: " + shadowOf(notice).getTitle() + " [OK]");
		}
	}

	@SuppressWarnings("unchecked")
	private static Activity start(Class<?> type, Intent intent) {
		Activity activity = Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
		StringBuilder buttons = new StringBuilder();
		collectButtons(activity.getWindow().getDecorView(), buttons);
		System.out.println("screen: " + type.getSimpleName() + "  buttons:" + buttons);
		return activity;
	}

	/**
	 * Walks the view tree depth-first and records Button labels in layout order. It does not
	 * descend into a Button.
	 */
	private static void collectButtons(View view, StringBuilder out) {
		if (view instanceof Button) {
			out.append(" [").append(((Button) view).getText()).append(']');
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectButtons(group.getChildAt(i), out);
			}
		}
	}
}
