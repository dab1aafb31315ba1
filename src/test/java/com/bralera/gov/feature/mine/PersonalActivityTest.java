/*
 * Tests PersonalActivity, opened from the mine page, for its name, phone and department rows, and
 * that its department list draws one divider per department in the common line colour and height.
 */
package com.bralera.gov.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.bralera.gov.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import stubs.host.AppHost;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class PersonalActivityTest {
    @Test
    public void showsNamePhoneAndDeptsWithDividers() throws Exception {
        MineHost.logIn("13800000001", "gov12345");
        MineHost.showMine("张三").getView().findViewById(R.id.mineInfo).performClick();
        Activity personal = AppHost.follow();
        AppHost.run(100);
        // Each department is listed with its breadcrumb, two departments in all.
        assertTrue(AppHost.screen(personal), AppHost.screen(personal).contains("张三 | 手机号码 | 13800000001 | 所属部门 | "
                + "政务服务中心 | 市政府 / 政务服务中心 | 信息中心 | 市政府 / 信息中心"));

        List<Paint> lines = new ArrayList<>();
        // The canvas records the paint of every drawLine call instead of drawing, so the dividers
        // can be counted.
        personal.findViewById(R.id.deptList).draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines.add(paint);
            }
        });
        // Two departments give two divider lines.
        assertEquals(2, lines.size());
        assertEquals(ContextCompat.getColor(personal, R.color.common_line_color), lines.get(0).getColor());
        // The stroke width is cut to int because the dimension is read as whole pixels.
        assertEquals(personal.getResources().getDimensionPixelSize(R.dimen.common_line_height),
                (int) lines.get(0).getStrokeWidth());
    }
}
