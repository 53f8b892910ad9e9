package org.elmelix.volunteerconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manifest's application starts, and DCApplication derives its settings from the brand hooks. */
@RunWith(RobolectricTestRunner.class)
public class RedCrossApplicationTest {

  @Test
  public void startsAsTheAppAndDerivesAuthoritiesAndSignInRules() {
    RedCrossApplication app = (RedCrossApplication) RuntimeEnvironment.getApplication();
    assertSame(app, DCApplication.getInstance());
    assertEquals("volunteerconnection.redcross.org.sync", app.getAccountName());
    assertEquals("org.elmelix.volunteerconnection.fileprovider", app.getFileProviderAuthority());
    assertEquals("Volunteer Connection", app.getAppName());
    assertEquals("##RC", app.getInternalAccountTag());
    assertEquals(600_000L, app.getUpdateInterval());
    // the theme id that RedCrossApplication returns as a number is the app theme
    assertEquals("AppTheme", app.getResources().getResourceEntryName(app.getThemeResId()));
    // e-mail rule with the account markers the registration form accepts
    assertTrue(app.getEmailValidator().matcher("ann.baker@example.org").matches());
    assertTrue(app.getEmailValidator().matcher("ann.baker@example.org##RC##STG").matches());
    assertFalse(app.getEmailValidator().matcher("ann.baker@example").matches());
    assertFalse(app.getEmailValidator().matcher("ann.baker@example.org##XX").matches());
  }
}
