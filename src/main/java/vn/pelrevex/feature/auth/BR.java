/*
 * Assigns each data-binding variable or property name a fixed int id, so binding code can pass
 * ints instead of strings. _all takes 0, and the other 37 names take 1 to 37 in alphabetical
 * order.
 */
package vn.pelrevex.feature.auth;

public class BR {
  /**
   * Id 0 is the data-binding convention for "every property", which notifyChange uses to signal
   * that all bound values may have changed.
   */
  public static final int _all = 0;

  public static final int cardsIsEmpty = 1;

  public static final int clickListener = 2;

  public static final int config = 3;

  public static final int hasItems = 4;

  public static final int hasLastLogins = 5;

  public static final int hasTextSearch = 6;

  public static final int isBabel = 7;

  public static final int isCanEditPlate = 8;

  public static final int isCanEditSimNo = 9;

  public static final int isCanSendGov = 10;

  public static final int isChecked = 11;

  public static final int isCreate = 12;

  public static final int isDeparture = 13;

  public static final int isDestination = 14;

  public static final int isDisplayDeviceDetail = 15;

  public static final int isDisplayServiceDetail = 16;

  public static final int isEnoughInfo = 17;

  public static final int isHasServicePackage = 18;

  public static final int isHasValue = 19;

  public static final int isLoading = 20;

  public static final int isLockEditEnable = 21;

  public static final int isNewDriver = 22;

  public static final int isOverSpeed = 23;

  public static final int isSearch = 24;

  public static final int isSearching = 25;

  public static final int isSendGovEnable = 26;

  public static final int isShowCard = 27;

  public static final int isShowDevice = 28;

  public static final int isShowExtension = 29;

  public static final int isShowFee = 30;

  public static final int isSingleDevice = 31;

  public static final int isSpeedEditEnable = 32;

  public static final int isStop = 33;

  public static final int longClickListener = 34;

  public static final int setLongClickListener = 35;

  public static final int showLoading = 36;

  /**
   * The ids run from 0 to 37 with no gaps, so the largest value, 37, is one less than the number
   * of constants.
   */
  public static final int viewModel = 37;
}
