/*
 * Part of the Robolectric host stand-in: it stands in for the X5 core's file reader. TbsReaderView
 * (tbssdk) asks the X5 core, native code Tencent's servers deliver to a phone at run time, which
 * document types its reader opens; the host has no X5 core, so this shadow answers for it with the
 * types that reader opens. Registered for every run in src/test/resources/robolectric.properties.
 */
package stubs.host;

import java.util.Arrays;
import java.util.List;

import android.content.Context;

import com.tencent.smtt.sdk.TbsReaderView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TbsReaderView.class)
public class ShadowTbsReaderView extends ShadowViewGroup {
    private static final List<String> READER_TYPES = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "epub");

    @Implementation
    public static boolean isSupportExt(Context context, String ext) {
        return ext != null && READER_TYPES.contains(ext.toLowerCase());
    }
}
