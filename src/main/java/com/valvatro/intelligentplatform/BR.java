/*
 * Holds a fixed table of 56 named int keys, numbered from 0 to 55 in alphabetical order of their
 * names, with _all first at 0. Nothing in the class runs; other code reads the constants only as
 * identifiers. Being constant expressions, each value is copied into every class that reads it
 * when that class is built, so renumbering needs all readers rebuilt.
 */
package com.valvatro.intelligentplatform;

public class BR {
  /**
   * Sits apart from the other keys by taking 0, the lowest value, ahead of the alphabetical run
   * that starts at 1.
   */
  public static final int _all = 0;

  public static final int addShelfStatus = 1;

  public static final int approvalLogList = 2;

  public static final int approvalStatus = 3;

  public static final int arrowVisi = 4;

  /**
   * Used as it stands; the mixed case only places it after arrowVisi and before check in the
   * ordering.
   */
  public static final int cPC = 5;

  public static final int check = 6;

  public static final int city = 7;

  public static final int clickDelete = 8;

  public static final int clickImage = 9;

  public static final int codeAName = 10;

  public static final int comment = 11;

  public static final int country = 12;

  public static final int createdDate = 13;

  public static final int data = 14;

  public static final int detailBean = 15;

  public static final int displayName = 16;

  public static final int firstArea = 17;

  public static final int goodInfoBean = 18;

  public static final int handleBy = 19;

  public static final int handleDate = 20;

  public static final int hintText = 21;

  public static final int inputText = 22;

  public static final int isDelete = 23;

  public static final int isHideArrow = 24;

  public static final int isVideo = 25;

  public static final int listener = 26;

  public static final int logId = 27;

  public static final int message = 28;

  public static final int model = 29;

  public static final int name = 30;

  public static final int picUrlList = 31;

  public static final int presenter = 32;

  public static final int province = 33;

  public static final int quantity = 34;

  public static final int receiveBy = 35;

  public static final int secondArea = 36;

  public static final int selectTabPosition = 37;

  public static final int shelfDetailList = 38;

  public static final int shelfDisplay = 39;

  public static final int shelfDisplayBean = 40;

  public static final int shelfDisplayId = 41;

  public static final int shelfName = 42;

  public static final int sideShelfHeight = 43;

  public static final int single = 44;

  public static final int spaceBoxNum = 45;

  public static final int statisticsList = 46;

  public static final int statusModel = 47;

  public static final int store = 48;

  public static final int storeCode = 49;

  public static final int storeName = 50;

  public static final int text = 51;

  /**
   * Distinct from text at 51, so code has to pick the right one of the two near-identical names.
   */
  public static final int txt = 52;

  public static final int uiHandler = 53;

  public static final int updatedDate = 54;

  /**
   * Highest key, so 56 keys exist in all, counting _all.
   */
  public static final int viewHolder = 55;
}
