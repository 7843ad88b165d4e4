/*
 * Exports statistic rows to an .xls file with the jxl library in two passes over the same path.
 * initExcel builds the shared static cell formats, creates the workbook with a header row, writes
 * it and closes it. writeObjListToExcel then reopens that file, makes a writable copy at the same
 * path, and appends one row per bean. createShelfExcel runs the two in that order. Every failure
 * is only printed, so callers get no error signal.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.handle;

import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * <pre>
 *
 *     desc   :陈列详情列表excel表格导出工具
 * </pre>
 */
public class ShelfExcelHandle {

    private static final String UTF8_ENCODING = "UTF-8";

    /**
     * Static formats shared by every export. arial14 is bold 14 for the title, arial10 is bold 10
     * on grey for headers, and arial12font is built at size 10 without bold for body cells.
     */
    private static WritableCellFormat arial10format = null;
    private static WritableCellFormat arial12format = null;
    private static WritableCellFormat arial14format = null;
    private static WritableFont arial10font = null;
    private static WritableFont arial12font = null;
    private static WritableFont arial14font = null;

    /**
     * Builds the formats afresh on each call. If a WriteException occurs, it is printed and the
     * fields assigned before it keep their new values.
     */
    private static void format() {
        try {
            arial14font = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD);
            arial14font.setColour(Colour.LIGHT_BLUE);
            arial14format = new WritableCellFormat(arial14font);
            arial14format.setAlignment(Alignment.CENTRE);
            arial14format.setBorder(Border.ALL, BorderLineStyle.THIN);
            arial14format .setBackground(Colour.VERY_LIGHT_YELLOW);

            arial10font = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
            arial10format =new WritableCellFormat(arial10font);
            arial10format.setAlignment(Alignment.CENTRE);
            arial10format.setBorder(Border.ALL, BorderLineStyle.THIN);
            arial10format.setBackground(Colour.GRAY_25);

            arial12font = new WritableFont(WritableFont.ARIAL, 10);
            arial12format =new WritableCellFormat(arial12font);
            arial10format.setAlignment(Alignment.CENTRE);
            arial12format.setBorder(Border.ALL, BorderLineStyle.THIN);

        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * @Summary: excel向导出数据
     * @param savePath    存放路径
     * @param statisticalBeans    内容集合
     * 在指定的路径中写入数据
     */
    public static void createShelfExcel(String savePath,List<StatisticalBean> statisticalBeans) {
        // For a null or empty list, no file is created or changed. Otherwise the sheet gets the
        // four headers: display class, shelf, count and IP label.
        if (!ListUtils.isEmptyList(statisticalBeans)){
            initExcel(savePath, "demoSheetName", new String[] { "全部陈列类", "货架", "数量", "IP标签" });
            writeObjListToExcel(statisticalBeans, savePath);
        }
    }

    /**
     * 创建excel并添加第一行头信息
     * @param fileName 创建excel文件的路径
     * @param sheetName Sheet的名称
     * @param colName 列名称
     */
    public static void initExcel(String fileName, String sheetName, String[] colName) {
        // The formats must exist before any Label is created, and writeObjListToExcel relies on
        // this call having happened.
        format();

        WritableWorkbook workbook = null;
        try {
            File file = new File(fileName);
            File fileParent = file.getParentFile();
            // The parent folders are created first so createWorkbook can open the file.
            if(!fileParent.exists()){
                fileParent.mkdirs();
            }
            // Creates a new workbook file at this path, replacing any earlier export there.
            workbook = Workbook.createWorkbook(file);
            WritableSheet sheet = workbook.createSheet(sheetName, 0);

            // 列名添加头
            sheet.addCell(new Label(0, 0, fileName, arial14format));

            // Writes the header names across row 0, one per column starting at column 0.
            for (int col = 0; col < colName.length; col++) {
                sheet.addCell(new Label(col, 0, colName[col], arial10format));
            }

            // 设置行高
            sheet.setRowView(0, 340);
            // Nothing reaches the file until write. The finally block closes the workbook even
            // when adding a cell failed.
            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * 写数据至excel
     * @param objList 内容集合
     * @param fileName 创建excel文件的路径
     */
    public static <T> void writeObjListToExcel(List<StatisticalBean> objList, String fileName) {
        if (objList != null && objList.size() > 0) {
            WritableWorkbook writebook = null;
            InputStream in = null;
            try {
                WorkbookSettings setEncode = new WorkbookSettings();
                setEncode.setEncoding(UTF8_ENCODING);
                in = new FileInputStream(new File(fileName));
                Workbook workbook = Workbook.getWorkbook(in);
                writebook = Workbook.createWorkbook(new File(fileName), workbook);
                WritableSheet sheet = writebook.getSheet(0);

                // Row j+1 holds bean j. Null or empty names become empty cells.
                for (int j = 0; j < objList.size(); j++) {
                    StatisticalBean bean = objList.get(j);
                    List<String> list = new ArrayList<>();
                    list.add(StringUtils.isEmpty(bean.getDisplayName()) ? "" : bean.getDisplayName());
                    list.add(StringUtils.isEmpty(bean.getShelfName()) ? "" : bean.getShelfName());
                    // The proportion uses Java's double text form, so 2.5 is written as "2.5" and
                    // 3.0 as "3.0".
                    list.add(bean.getProportion() + "");
                    list.add(StringUtils.isEmpty(bean.getIpName()) ? "" : bean.getIpName());
                    for (int i = 0; i < list.size(); i++) {
                        sheet.addCell(new Label(i, j + 1, list.get(i), arial12format));
                        // The width follows each cell's text length, and each new row overwrites
                        // it, so the last row sets the final widths. For example, "A12" (length 3)
                        // gives width 11, and a 13-character name gives width 18.
                        if (list.get(i).length() <=4) {
                            sheet.setColumnView(i, list.get(i).length() + 8); // 设置列宽
                        } else {
                            sheet.setColumnView(i, list.get(i).length() + 5); // 设置列宽
                        }
                    }
                    sheet.setRowView(j + 1, 350); // 设置行高
                }

                writebook.write();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The writable workbook is closed before the input stream, and each close is tried
                // on its own, so a failure in one does not skip the other.
                if (writebook != null) {
                    try {
                        writebook.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
