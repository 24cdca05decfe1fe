/*
 * Declares one method that injects the fields of a given ProfileEditModalBottomSheet.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.profileEdit;

public interface ProfileEditModalBottomSheet_GeneratedInjector {
  void injectProfileEditModalBottomSheet(
      ProfileEditModalBottomSheet profileEditModalBottomSheet);
}
