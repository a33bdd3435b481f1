/*
 * Drives adding a product from end to end against the test server. It seeds a supplier and four
 * spec attributes through the API, then opens the main activity's commodity tab and starts
 * AddCommodityActivity from its add button. After filling and saving the form, it reads the
 * product back from the server and waits for the product list to show it. The form's dialogs are
 * found by fragment tag or as the shown dialog, and each step that needs the network is awaited by
 * polling with waitFor. The unique tag is appended to every code and name, so runs against a
 * long-lived server don't collide with earlier data.
 */
package com.quarotro.wholesale.page.commodity;

import static com.quarotro.wholesale.page.commodity.CommodityTestSupport.clickRow;
import static com.quarotro.wholesale.page.commodity.CommodityTestSupport.codes;
import static com.quarotro.wholesale.page.commodity.CommodityTestSupport.openCommodity;
import static com.quarotro.wholesale.page.commodity.CommodityTestSupport.openMain;
import static com.quarotro.wholesale.page.commodity.CommodityTestSupport.overview;
import static com.quarotro.wholesale.page.commodity.CommodityTestSupport.product;
import static com.quarotro.wholesale.page.commodity.CommodityTestSupport.started;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.addSupplier;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.assertToast;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.backend;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.click;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.dialogView;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.idle;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.json;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.ok;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.unique;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.ProductDetailEntity;
import com.quarotro.wholesale.bean.ProductItemBean;
import com.quarotro.wholesale.bean.SkuFormBean;
import com.quarotro.wholesale.http.WholeSaleServiceApi;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "product-edit", adding: from the product tab's 新增商品, a product with code,
 * name, supplier, a new category, a new unit, prices, two colours by two sizes and a photo from the
 * picker that is uploaded; after the form's own empty-name check. The server then holds the
 * product with four SKUs and their barcodes, and the product list shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class AddProductJobTest {

    @Test
    public void addProductWithColoursSizesAndPhoto_serverHoldsItAndListShowsIt() throws Exception {
        WholeSaleServiceApi api = backend();
        String tag = unique();
        String code = "AP" + tag, name = "衬衫" + tag, supplier = "面料厂" + tag;
        addSupplier(api, supplier);
        // Each pair is a spec type and an attribute name. The type-1 names are the ones later
        // ticked under tvColor, and the type-2 names are the ones ticked under tvSize.
        for (String[] spec : new String[][]{{"1", "红" + tag}, {"1", "蓝" + tag}, {"2", "S" + tag}, {"2", "M" + tag}}) {
            Map<String, Object> body = new HashMap<>();
            // The same type number goes into both specsType and attrType.
            body.put("specsType", Integer.parseInt(spec[0]));
            body.put("attrType", Integer.parseInt(spec[0]));
            body.put("attrName", spec[1]);
            ok(api.specsAttrAdd(json(body)).blockingFirst());
        }
        // try-with-resources closes the main activity's controller when the block ends, even after
        // a failed assertion.
        try (ActivityController<? extends FragmentActivity> main = openMain()) {
            CommodityFragment screen = openCommodity(main.get());
            ProductOverviewFragment list = overview(screen);
            Thread.sleep(600); // BaseFragment.isFastDoubleClick
            click(screen.tvAddProduct);
            // started() gets the activity that the add click launched, and its controller is
            // closed when this inner block ends.
            try (ActivityController<AddCommodityActivity> add = started(main.get(), AddCommodityActivity.class)) {
                AddCommodityActivity form = add.get();

                // the form's own check: a product needs a name
                click(form.tvPreservation);
                assertToast("请先填写商品名称");

                form.etName.setText(name);
                form.etProductCode.setText(code);
                form.etEntryPrice.setText("50");
                form.etRetailPrice.setText("99.50");

                // supplier from the popup
                click(form.tvProvider);
                // The supplier seeded above is picked from the popup's list by its name.
                clickRow((RecyclerView) form.providerPopup.getContentView().findViewById(R.id.recyclerView), supplier, 0);
                assertEquals(supplier, form.tvProvider.getText().toString());

                // a new category and a new unit, each added in its dialog, picked and confirmed
                addAndPick(form, form.tvCategory, "categoryDialog", "类别" + tag);
                assertEquals("类别" + tag, form.tvCategory.getText().toString());
                addAndPick(form, form.tvUnit, "unitDialog", "件" + tag);
                assertEquals("件" + tag, form.tvUnit.getText().toString());

                // two colours, then two sizes
                pickSpecs(form, form.tvColor, "红" + tag, "蓝" + tag);
                pickSpecs(form, form.tvSize, "S" + tag, "M" + tag);
                assertEquals("红" + tag + ";蓝" + tag, form.tvColor.getText().toString());
                // Two colours by two sizes gives 4 combinations, which is the SKU count expected
                // from the server later.
                assertEquals(4, form.colorAttrs.size() * form.sizeAttrs.size());

                // a photo from the picker, uploaded to the server on confirm
                click(form.ivAddCommodity);
                // Lets the upload dialog show before it is looked up by its tag.
                idle(500);
                DialogFragment upload = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("uploadProductDialog");
                assertNotNull("no upload dialog", upload);
                // The picker UI is not run. A small temporary file is passed straight to the
                // dialog's onActivityResult as a picked LocalMedia with RESULT_OK.
                File photo = File.createTempFile("photo", ".png");
                Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
                LocalMedia media = new LocalMedia();
                media.setPath(photo.getAbsolutePath());
                ArrayList<LocalMedia> picked = new ArrayList<>();
                picked.add(media);
                upload.onActivityResult(188, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
                idle(300);
                // Confirming starts the upload, and waitFor polls up to 10 s until the form holds
                // one image URL.
                click(upload.getView().findViewById(R.id.iv_confirm));
                waitFor("photo uploaded", () -> form.imageUrls.size() == 1, 10000);

                Thread.sleep(600); // BaseActivity.isFastDoubleClick
                click(form.tvPreservation);
                // product(api, code, null) looks the product up on the server by code. Polling
                // until it exists shows that the save reached the backend, and only then is the
                // success toast checked.
                waitFor("product added", () -> product(api, code, null) != null, 10000);
                assertToast("新增商品成功");
            }

            // This read happens after the form activity has closed, and waitFor has already seen
            // the product.
            ProductItemBean added = product(api, code, null);
            assertEquals(name, added.getProductName());
            // Yuan typed in the form comes back in fen: retail 99.50 becomes 9950, and entry 50
            // becomes "5000", which the detail gives as a string.
            assertEquals(9950, added.getRetailPrice());
            assertEquals(supplier, added.getProviderName());
            // The detail call returns the unit, entry price, images, attributes and SKUs checked
            // below.
            ProductDetailEntity detail = ok(api.productDetail(added.getProductId()).blockingFirst());
            assertEquals("件" + tag, detail.getUnitName());
            assertEquals("5000", detail.getEntryPrice());
            assertEquals(1, detail.getImgUrl().size());
            // The new category is kept among the product's attributes and is matched by its name.
            assertTrue("category " + detail.getAttrForm(), detail.getAttrForm().stream().anyMatch(a -> ("类别" + tag).equals(a.getAttrName())));
            Set<String> barcodes = new HashSet<>();
            for (SkuFormBean sku : detail.getSkuForm()) {
                barcodes.add(sku.getBarcode());
            }
            // one SKU per colour and size, numbered from 1001 with the product code as suffix
            assertEquals(4, detail.getSkuForm().size());
            // Only the first and last of the four barcodes are checked.
            assertTrue(barcodes.toString(), barcodes.contains("1001" + code) && barcodes.contains("1004" + code));

            // the list was told to refresh and now shows the new product
            waitFor("listed", () -> codes(list).contains(code), 10000);
        }
    }

    /** Opens the attribute or unit dialog, adds name in it, picks it and confirms. */
    private static void addAndPick(FragmentActivity form, View opener, String tag, String name) throws InterruptedException {
        click(opener);
        idle(500);
        // The dialog is found by the tag the caller passes, "categoryDialog" or "unitDialog".
        DialogFragment dialog = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no " + tag, dialog);
        View content = dialog.getView();
        ((EditText) content.findViewById(R.id.et_add_attr)).setText(name);
        // This button adds the typed name as a new entry. The new row is then picked by its name,
        // and the dialog is confirmed.
        click(content.findViewById(R.id.iv_add_rectangle));
        clickRow((RecyclerView) content.findViewById(R.id.recyclerView), name, 0);
        click(content.findViewById(R.id.iv_confirm));
        idle(300);
    }

    /** Opens the colour or size picker, ticks the two names and confirms. */
    private static void pickSpecs(FragmentActivity form, View opener, String first, String second) throws InterruptedException {
        click(opener);
        // dialogView returns the view of the dialog the opener showed, which holds the attribute
        // list.
        View dialog = dialogView(form);
        RecyclerView specs = dialog.findViewById(R.id.attrs_list);
        // Each row is matched by name and its mCbSub view is clicked, so both names are ticked
        // before confirming.
        clickRow(specs, first, R.id.mCbSub);
        clickRow(specs, second, R.id.mCbSub);
        click(dialog.findViewById(R.id.beta_confirm_button));
        // Gives the confirmed choice time to reach the form's text and attribute lists before the
        // caller asserts on them.
        idle(300);
    }
}
