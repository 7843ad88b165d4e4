/*
 * Plain serializable holder for one display image: shelf, display and child-brand codes and names,
 * a single picture URL and a list of URLs.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import java.io.Serializable;
import java.util.List;

public class ImageBean implements Serializable {
    public String standardCode = "";
    public String shelfCode = "";
    public String displayCode = "";
    public String displayName = "";
    public String picUrl = "";
    public String childBrandCode = "";
    public String childBrandName = "";

    public List<String> picUrlList;
}
