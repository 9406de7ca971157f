/*
 * Checks how image references become URLs. A full https URL is returned as given, and a blank
 * string gives an empty string. A bare id resolves to TutorOSS's URL for that id, whatever width,
 * height or extra numbers are passed.
 */
package com.elmedor.pigeon.infra.image;

import static org.junit.Assert.assertEquals;

import com.bramenia.android.oss.TutorOSS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageUrlTest {

    @Test
    public void idsResolveToStorageAndFullUrlsStayAsGiven() {
        String full = "https://cdn.app-one.example/a/b.png";
        assertEquals(full, ImageUrlExtensions.toOssUrlOrDefault(full, 0, 0));
        assertEquals("", ImageExtensions.toOssUrlOrDefault("  ", 0, 0));
        String id = "avatar-42.png";
        assertEquals(TutorOSS.getInstance().getUrl(id), ImageExtensions.toOssUrlOrDefault$default(id, 9, 9, 3));
        assertEquals(TutorOSS.getInstance().getUrl(id), ImageExtensions.toImageUrl(id, 0, 1));
    }
}
