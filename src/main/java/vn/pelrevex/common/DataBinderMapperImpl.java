package vn.pelrevex.common;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding mapper of the common package. Its layouts use plain view binding, so it builds no
 * binding itself (every layout id gives null, every tag 0); it only names the package's BR ids and
 * hands on to the base adapters' mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of the BR ids, each at the index of the BR constant of the same name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cardsIsEmpty");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "config");
      sKeys.put(4, "hasItems");
      sKeys.put(5, "hasLastLogins");
      sKeys.put(6, "hasTextSearch");
      sKeys.put(7, "isBabel");
      sKeys.put(8, "isCanEditPlate");
      sKeys.put(9, "isCanEditSimNo");
      sKeys.put(10, "isCanSendGov");
      sKeys.put(11, "isChecked");
      sKeys.put(12, "isCreate");
      sKeys.put(13, "isDeparture");
      sKeys.put(14, "isDestination");
      sKeys.put(15, "isDisplayDeviceDetail");
      sKeys.put(16, "isDisplayServiceDetail");
      sKeys.put(17, "isEnoughInfo");
      sKeys.put(18, "isHasServicePackage");
      sKeys.put(19, "isHasValue");
      sKeys.put(20, "isLoading");
      sKeys.put(21, "isLockEditEnable");
      sKeys.put(22, "isNewDriver");
      sKeys.put(23, "isOverSpeed");
      sKeys.put(24, "isSearch");
      sKeys.put(25, "isSearching");
      sKeys.put(26, "isSendGovEnable");
      sKeys.put(27, "isShowCard");
      sKeys.put(28, "isShowDevice");
      sKeys.put(29, "isShowExtension");
      sKeys.put(30, "isShowFee");
      sKeys.put(31, "isSingleDevice");
      sKeys.put(32, "isSpeedEditEnable");
      sKeys.put(33, "isStop");
      sKeys.put(34, "longClickListener");
      sKeys.put(35, "setLongClickListener");
      sKeys.put(36, "showLoading");
      sKeys.put(37, "viewModel");
    }
  }
}
