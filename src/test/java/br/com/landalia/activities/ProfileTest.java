/*
 * Tests the edit-profile screen, reached from the fourth home tab, under pt-BR. The first test
 * loads the seed user's names and phone, checks the name and phone validation, picks a 40 by 20
 * picture, runs the real cropper and saves. It then checks that the USER document holds the new
 * values and a square 20 by 20 cover. The second test, under a US locale, checks that a "+55"
 * number keeps Brazil's format. It also checks that a typed number is rewritten once after a
 * pause, and that the rewrite is dropped when the screen is destroyed.
 */
package br.com.landalia.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;

import com.google.firebase.Backend;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import app.alert.AlertOverlay;
import app.binding.ActivityEditProfileBinding;
import br.com.landalia.AppTestCase;
import br.com.landalia.R;

import static br.com.landalia.activities.SignInTest.USER;
import static br.com.landalia.activities.SignInTest.binding;
import static br.com.landalia.activities.SignInTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit profile from the fourth tab: names, phone check, photo pick, crop and upload. */
@Config(qualifiers = "pt-rBR")
public class ProfileTest extends AppTestCase {

    @Test
    public void editProfileSavesNamesPhoneAndCroppedPhoto() throws Exception {
        // Signing in before Home starts lets the profile tab load the seed user's document.
        signIn();
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.navigation_tab_4).performClick();
        idle();
        home.findViewById(R.id.btn_edit_profile).performClick();
        // Robolectric only records the start request, so the same intent is launched by hand with
        // start(), carrying its extras to the edit screen.
        Intent next = nextStarted();
        assertEquals(EditProfileActivity.class.getName(), started(next));
        EditProfileActivity edit = start(EditProfileActivity.class, next);
        ActivityEditProfileBinding b = binding(edit);
        assertEquals("Marina", b.inputFirstName.getText().toString());
        assertEquals("Alves", b.inputLastName.getText().toString());
        assertEquals("+55 11 91234-5678", b.inputPhoneNumber.getText().toString());

        // A first name of only a space counts as empty, so it is trimmed before the check.
        b.inputFirstName.setText(" ");
        b.btnSave.performClick();
        assertEquals(edit.getString(R.string.edit_profile_error_name_empty), alert());
        // The trailing space is trimmed on save, since the stored first name is expected to be
        // "Mariana".
        b.inputFirstName.setText("Mariana ");
        b.inputLastName.setText("Souza");
        b.inputPhoneNumber.setText("11 1234");
        b.btnSave.performClick();
        // The edit screen reuses the paywall's invalid-phone message.
        assertEquals(edit.getString(R.string.paywall_error_phone_invalid), alert());
        b.inputPhoneNumber.setText("+55 21 99876-5432");

        // Pick a 40x20 picture; the cropper cuts it square.
        File picture = new File(app.getCacheDir(), "picked.png");
        // A 40 by 20 image cropped square keeps the shorter side, so the result is 20 wide.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        b.btnPhoto.performClick();
        ShadowActivity screen = shadowOf(edit);
        Intent pick = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivering the pick result makes the screen start the cropper for that file, which is
        // the next start-for-result read below.
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        // The cropper runs for real with the screen's intent. Its result code and intent are then
        // handed back as the activity would receive them.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        screen.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(20, ((BitmapDrawable) b.ivUser.getDrawable()).getBitmap().getWidth());

        b.btnSave.performClick();
        idle();
        Map<String, Object> user = Backend.read(USER);
        assertEquals("Mariana", user.get("firstName"));
        assertEquals("Souza", user.get("lastName"));
        assertEquals("+55 21 99876-5432", user.get("phone"));
        // The cover is stored as a file URI string, so decoding its path checks the saved image
        // itself, 20 by 20.
        Bitmap cover = BitmapFactory.decodeFile(Uri.parse((String) user.get("cover")).getPath());
        assertEquals(20, cover.getWidth());
        assertEquals(20, cover.getHeight());
        // A successful save closes the screen, and no alert remains afterwards.
        assertTrue(edit.isFinishing());
        assertNull(alert());
    }

    /** A stored "+55" phone loads as Brazil's on a US phone; typing is rewritten once, and not after closing. */
    @Test
    @Config(qualifiers = "en-rUS")
    public void phoneLoadsInItsOwnCountryAndIsRewrittenOnceWhileTheScreenIsOpen() throws Exception {
        signIn();
        start(HomeActivity.class);
        // The controller is kept, not just the activity, so the test can later pause, stop and
        // destroy the screen before the rewrite fires.
        ActivityController<EditProfileActivity> edit = Robolectric.buildActivity(EditProfileActivity.class).setup();
        ActivityEditProfileBinding b = binding(edit.get());
        EditText phone = b.inputPhoneNumber;
        // Under a US locale the stored number still loads with Brazil's "+55" grouping.
        assertEquals("+55 11 91234-5678", phone.getText().toString());

        phone.setText("+55 21 998765432");
        // 1,200 ms of clock passes the one-second pause, so the unformatted number is rewritten
        // with the hyphen.
        idle(1100);
        assertEquals("+55 21 99876-5432", phone.getText().toString());
        // Moving the cursor after the rewrite does not trigger another. Two seconds later the
        // selection is still at 3, so nothing rewrote the text.
        phone.setSelection(3);
        idle(2000);
        assertEquals(3, phone.getSelectionStart());

        phone.setText("+55 21 998765432");
        // The screen is destroyed before its pause ends, and the text stays as typed: the pending
        // rewrite does not run after closing.
        edit.pause().stop().destroy();
        idle(1100);
        assertEquals("+55 21 998765432", phone.getText().toString());
    }
}
