/*
 * Robolectric tests of the non-physical materials screen, reached through verification, guide and
 * hub with the entrant at status 3. The helpers build PNG files, pick them through the album entry
 * of the chooser dialog, and draw a signature on the pad. They then poll the stub Store until a
 * material's status turns "1", or poll the screen's private picture cache, read by reflection,
 * until a slot is filled. Each test seeds the entrant's materials in the Store before opening the
 * screen, because the screen reads them when it opens.
 */
package com.Wf.join;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.controller.join.JoinAbstractMaterialsActivity;
import com.Wf.controller.join.JoinIllustrate;
import com.Wf.controller.join.JoinMaterialsViewActivity;
import com.Wf.controller.join.JoinSubmitActivity;
import com.Wf.controller.join.personal.JoinSignatureActivity;
import com.Wf.controller.join.personal.SignAuthentication;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static com.Wf.join.JoinSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The non-physical materials (ID card front and back merged, e-signature, photos), uploaded, viewed.
 * Native graphics: the legacy ones decode no picture file the screen shows with ImageView.setImageURI.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EntrantMaterialsTest extends AppTestBase {

    private static Uri picture(String name, Color color) throws Exception {
        // Sizes grow with the name, so pictures with different names differ in size: "front" (5
        // letters) gives 55 by 35 pixels and "back" gives 50 by 32.
        int w = 30 + name.length() * 5, h = 20 + name.length() * 3;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Every pixel gets the same colour, so the file's content depends only on its size
                // and colour.
                image.setRGB(x, y, color.getRGB());
            }
        }
        // File.createTempFile needs a prefix of at least three characters, so a name shorter than
        // that throws IllegalArgumentException.
        File file = File.createTempFile(name, ".png");
        ImageIO.write(image, "png", file);
        // A file Uri, whose getPath is the temp file's path, which storedWith reads back.
        return Uri.fromFile(file);
    }

    /** Draws a stroke on the signature pad and saves it; returns what the pad hands back. */
    private static Intent sign(JoinSignatureActivity pad) {
        View board = pad.findViewById(R.id.signature_pad);
        // All events of the stroke share this down time, and their event times count on from it.
        long t = android.os.SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 40, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves step x by 15 from 35 to 170, while the offset from y = 40 grows by 8 each
            // step and flips sign: 32, 56, 16, 72 and so on, so the stroke zigzags.
            board.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 15, 40 + i * (i % 2 == 0 ? 8 : -8), 0));
        }
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 170, 40, 0));
        // Saving the pad must finish it with RESULT_OK; the result intent is what the materials
        // screen receives as the pad's reply.
        pad.findViewById(R.id.btn_put).performClick();
        assertTrue(pad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        return shadowOf(pad).getResultIntent();
    }

    private static void pickFromAlbum(Activity activity, Uri picture) {
        // The latest dialog must be the list chooser the tap opened, or the cast fails.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 of the list is the album entry; the test expects it to start an ACTION_PICK
        // intent.
        items.performItemClick(null, 1, 1);
        Intent pick = waitForStarted(activity);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picture goes back as the result's data, as a gallery would return it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
    }

    private static JoinAbstractMaterialsActivity openMaterials() throws Exception {
        // At status 3 the guide moves on to the hub by itself (see hubFrom).
        setStatus("3");
        JoinIllustrate guide = launch(verify(openVerification(), ID, CODE));
        JoinSubmitActivity hub = hubFrom(guide);
        hub.findViewById(R.id.ll_abs_materials).performClick();
        JoinAbstractMaterialsActivity materials = launch(waitForStarted(hub));
        // The list field is read by reflection; it is non-null once the materials have loaded.
        waitFor("the materials", () -> field(materials, "m_materialLst") != null);
        return materials;
    }

    /** Marks the material stored, with a picture in the backend's files, as an earlier upload leaves it. */
    private static void storedWith(JsonObject material, String name) throws Exception {
        // An earlier upload leaves this directory and the file in joinFiles, so the screen treats
        // the material as stored and downloads it.
        material.addProperty("materialDirectory", "/entrant/" + name + ".png");
        JsonObject file = new JsonObject();
        file.addProperty("name", name + ".png");
        // The file is a blue PNG, Base64-encoded as the Store keeps files.
        file.addProperty("file", Base64.getEncoder().encodeToString(Files.readAllBytes(new File(picture(name, Color.BLUE).getPath()).toPath())));
        Store.list("joinFiles").add(file);
    }

    /** Runs the download chain's delayed steps until the picture of that slot is cached. */
    private static void waitForDownload(JoinAbstractMaterialsActivity materials, String slot) {
        waitFor("the download of slot " + slot, () -> {
            // Each poll runs 100 ms of the main looper's delayed posts, so the chained download
            // steps advance.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The cache is a map keyed by slot string; the key appears once that slot's picture
            // has been downloaded.
            return ((java.util.Map<?, ?>) field(materials, "m_picBase64")).containsKey(slot);
        });
    }

    private static void tapRow(JoinAbstractMaterialsActivity materials, int row) {
        ListView rows = materials.findViewById(R.id.lv_materials);
        // Creates the row's view from the adapter and passes the row as both position and id, as a
        // real tap would.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
    }

    private static void waitForUpload(String code) {
        // The backend sets status "1" when the material's upload is stored.
        waitFor("the upload of " + code, () -> "1".equals(Store.str(material(code), "status")));
    }

    /** Front and back are merged into one upload; the signature and a photo are uploaded too. */
    @Test
    public void idCardSignatureAndPhotoAreUploaded() throws Exception {
        JoinAbstractMaterialsActivity materials = openMaterials();
        materials.findViewById(R.id.identityCardUp).performClick();
        pickFromAlbum(materials, picture("front", Color.RED));
        // With only the front picked, nothing is uploaded yet; the ID card goes up as one merged
        // picture only when both sides exist.
        assertEquals("0", Store.str(material("0001"), "status"));
        materials.findViewById(R.id.identityCardDown).performClick();
        pickFromAlbum(materials, picture("back", Color.GREEN));
        waitForUpload("0001");
        // The merged ID card preview appears after the upload.
        assertEquals(View.VISIBLE, materials.findViewById(R.id.ll_identityCardMerage).getVisibility());

        materials.findViewById(R.id.ll_signature).performClick();
        // The signature tap first opens the consent screen; only its RESULT_OK reply starts the
        // pad.
        Intent consent = waitForStarted(materials);
        assertEquals(SignAuthentication.class.getName(), consent.getComponent().getClassName());
        shadowOf(materials).receiveResult(consent, Activity.RESULT_OK, new Intent());
        Intent pad = waitForStarted(materials);
        assertEquals(JoinSignatureActivity.class.getName(), pad.getComponent().getClassName());
        // The pad is launched, signed and saved, and its result intent is handed back to the
        // materials screen.
        shadowOf(materials).receiveResult(pad, Activity.RESULT_OK, sign(launch(pad)));
        waitForUpload("0060");

        // Row 0 is the photo, material 0010.
        tapRow(materials, 0);
        pickFromAlbum(materials, picture("photo", Color.BLUE));
        waitForUpload("0010");
        assertTrue(Store.str(material("0010"), "materialDirectory").startsWith("/entrant/"));
        // Three files: the merged ID card, the signature and the photo.
        assertEquals(3, Store.list("joinFiles").size());
    }

    /** Back picked before front: the merged ID card opens in the viewer. */
    @Test
    public void anIdCardPickedBackFirstOpensMergedInTheViewer() throws Exception {
        JoinAbstractMaterialsActivity materials = openMaterials();
        materials.findViewById(R.id.identityCardDown).performClick();
        pickFromAlbum(materials, picture("back", Color.GREEN));
        materials.findViewById(R.id.identityCardUp).performClick();
        pickFromAlbum(materials, picture("front", Color.RED));
        // Picking back before front still leads to the merged upload.
        waitForUpload("0001");

        materials.findViewById(R.id.ll_identityCardMerage).performClick();
        Intent view = waitForStarted(materials);
        assertEquals(JoinMaterialsViewActivity.class.getName(), view.getComponent().getClassName());
        // The viewer gets the path of a non-empty merged picture file.
        assertTrue(new File(view.getStringExtra("uri")).length() > 0);
    }

    /**
     * With no list rows and the signature stored, an ID card upload the backend refuses after the
     * downloads leaves no progress up, and the materials can't be finished without it.
     */
    @Test
    public void aRefusedUploadAfterTheDownloadsLeavesNoProgressUpAndTheMaterialsUnfinished() throws Exception {
        material("0010").addProperty("isRealObject", "1"); // only the ID card and the signature: no list rows
        // The signature counts as stored, so only the ID card remains to upload.
        uploaded("0060");
        JoinAbstractMaterialsActivity materials = openMaterials();
        // The progress dialog shown during the downloads must close before the ID card is picked.
        waitFor("the downloads", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return !latestDialog().isShowing();
        });
        material("0001").addProperty("isRealObject", "1"); // the backend now refuses the ID card
        materials.findViewById(R.id.identityCardUp).performClick();
        pickFromAlbum(materials, picture("front", Color.RED));
        materials.findViewById(R.id.identityCardDown).performClick();
        pickFromAlbum(materials, picture("back", Color.GREEN));
        // The failure toast comes from the refused upload; waitForReplies then lets any
        // outstanding answers arrive before the dialog is checked.
        waitForToast(materials.getString(R.string.request_failed));
        waitForReplies();
        assertFalse("a progress dialog is still up", latestDialog().isShowing());
        // btn_right submits; with the ID card missing, it shows the incomplete-materials toast and
        // the screen stays open.
        materials.findViewById(R.id.btn_right).performClick();
        assertEquals("请上传完所有需要的材料，再进行提交", ShadowToast.getTextOfLatestToast());
        assertFalse(materials.isFinishing());
    }

    /** A photo whose file can't be downloaded doesn't stop the next one, and tapped, it says so. */
    @Test
    public void aPhotoThatFailedToDownloadSaysSoAndTheNextOneLoads() throws Exception {
        uploaded("0010"); // stored, but its file is gone
        // The copy is independent of material 0010, so changing its sno and code leaves 0010
        // unchanged.
        JsonObject next = material("0010").deepCopy();
        next.addProperty("materialSno", "EM09");
        next.addProperty("materialCode", "0011");
        storedWith(next, "next");
        entrant().getAsJsonArray("materials").add(next);
        JoinAbstractMaterialsActivity materials = openMaterials();
        // Slot "3" being cached shows the chain went on past the row whose download failed.
        waitForDownload(materials, "3");
        // Row 0 is material 0010, whose file is missing, so tapping it gives the download failure
        // toast.
        tapRow(materials, 0);
        waitForToast("下载失败！");
    }

    /** Without an ID card or a signature to upload, a stored photo is downloaded and opens in the viewer. */
    @Test
    public void withoutIdCardAndSignatureAStoredPhotoOpensInTheViewer() throws Exception {
        storedWith(material("0010"), "photo");
        // With the ID card and the signature marked physical, neither needs an upload, and the
        // photo download is the only step left.
        material("0001").addProperty("isRealObject", "1");
        material("0060").addProperty("isRealObject", "1");
        JoinAbstractMaterialsActivity materials = openMaterials();
        waitForDownload(materials, "2");
        tapRow(materials, 0);
        assertEquals(JoinMaterialsViewActivity.class.getName(), waitForStarted(materials).getComponent().getClassName());
    }

    /** An uploaded material is downloaded for viewing, and can be uploaded again from the viewer. */
    @Test
    public void anUploadedMaterialIsViewedAndReplaced() throws Exception {
        JoinAbstractMaterialsActivity first = openMaterials();
        tapRow(first, 0);
        pickFromAlbum(first, picture("photo", Color.BLUE));
        waitForUpload("0010");
        // The backend stores the photo under this name; its Base64 content is kept so it can be
        // compared after the replacement.
        String before = Store.str(Store.find("joinFiles", "name", "E300001_EM03.jpg"), "file");

        // A second screen opened from scratch finds the photo stored and downloads it into slot
        // "2".
        JoinAbstractMaterialsActivity again = openMaterials();
        waitForDownload(again, "2");
        tapRow(again, 0);
        Intent view = waitForStarted(again);
        assertEquals(JoinMaterialsViewActivity.class.getName(), view.getComponent().getClassName());
        assertTrue(new File(view.getStringExtra("uri")).length() > 0);
        // The viewer is opened editable, so it can return a replacement picture.
        assertEquals("1", view.getStringExtra("editable"));

        // A RESULT_OK reply from the viewer that carries a new picture starts a new upload of the
        // same material.
        shadowOf(again).receiveResult(view, Activity.RESULT_OK, new Intent().setData(picture("photo2", Color.YELLOW)));
        waitForToast("照片上传成功");
        waitForReplies();
        String after = Store.str(Store.find("joinFiles", "name", "E300001_EM03.jpg"), "file");
        // The stored file under the same name now holds different content.
        assertTrue(!before.equals(after));
    }
}
