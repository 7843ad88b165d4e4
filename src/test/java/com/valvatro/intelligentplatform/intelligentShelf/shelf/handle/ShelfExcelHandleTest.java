/*
 * Writes statistics rows to a temporary file with ShelfExcelHandle.createShelfExcel, then reads
 * the file back with jxl. It checks the header, the cell contents, and that an empty list produces
 * no file.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Excel of a shelf display: a title row, then one row per display class on a shelf (jxl). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShelfExcelHandleTest {

    /**
     * Each test gets its own folder, deleted afterwards, so files from one test never reach
     * another.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private static StatisticalBean row(String display, String shelf, double proportion, String ip) {
        StatisticalBean bean = new StatisticalBean();
        bean.setDisplayName(display);
        bean.setShelfName(shelf);
        bean.setProportion(proportion);
        bean.setIpName(ip);
        return bean;
    }

    @Test
    public void writesTitleRowThenOneRowPerDisplayClass() throws Exception {
        // The excel subfolder does not exist yet, so the test passes only if the writer creates
        // it.
        File file = new File(tmp.getRoot(), "excel/shelf.xls");
        ShelfExcelHandle.createShelfExcel(file.getPath(), Arrays.asList(
                row("香水", "中岛货架", 0.5, "IP一"), row("数码", "边柜", 1.0, null)));

        Workbook workbook = Workbook.getWorkbook(file);
        Sheet sheet = workbook.getSheet(0);
        // Three rows are expected: the header plus one for each of the two beans.
        assertEquals(3, sheet.getRows());
        String[] titles = {"全部陈列类", "货架", "数量", "IP标签"};
        for (int col = 0; col < titles.length; col++) {
            assertEquals(titles[col], sheet.getCell(col, 0).getContents());
        }
        assertEquals("香水", sheet.getCell(0, 1).getContents());
        assertEquals("中岛货架", sheet.getCell(1, 1).getContents());
        // A proportion of 0.5 reads back as the text 0.5, so the count column holds the raw share.
        assertEquals("0.5", sheet.getCell(2, 1).getContents());
        assertEquals("IP一", sheet.getCell(3, 1).getContents());
        assertEquals("边柜", sheet.getCell(1, 2).getContents());
        // A null IP name leaves its cell with empty contents rather than failing the write.
        assertEquals("", sheet.getCell(3, 2).getContents());
        workbook.close();
    }

    @Test
    public void noRowsWritesNoFile() {
        File file = new File(tmp.getRoot(), "empty.xls");
        ShelfExcelHandle.createShelfExcel(file.getPath(), Collections.<StatisticalBean>emptyList());
        // With no rows, no file is written at all, not even a header-only sheet.
        assertFalse(file.exists());
    }
}
