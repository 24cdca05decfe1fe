/*
 * Declares the Dagger and Hilt component tree for the app: one root component, SingletonC, and
 * seven subcomponents for the activity-retained, activity, ViewModel, fragment, view,
 * view-with-fragment and service lifetimes. The builder modules at the end set the nesting,
 * because a component becomes the parent of each subcomponent named by a module it installs. The
 * resulting chain runs SingletonC to ActivityRetainedC and ServiceC, ActivityRetainedC to
 * ActivityC and ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC to ViewWithFragmentC.
 * A child can only be built from its parent and inherits all of that parent's bindings. Hilt's
 * runtime managers reach each builder through the entry-point interfaces a parent implements.
 */
package vn.pelrevex.android;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import vn.pelrevex.android.di.modules.AppModule;
import vn.pelrevex.android.di.modules.DatabaseModule;
import vn.pelrevex.android.di.modules.MoshiModule;
import vn.pelrevex.android.di.modules.OkHttpClientModule;
import vn.pelrevex.android.di.modules.PreferencesModule;
import vn.pelrevex.android.di.modules.RepositoryModule;
import vn.pelrevex.android.di.modules.RetrofitModule;
import vn.pelrevex.android.di.modules.StorageModule;
import vn.pelrevex.android.ui.ManagerActivity_GeneratedInjector;
import vn.pelrevex.android.ui.ManagerViewModel_HiltModules;
import vn.pelrevex.android.ui.account.contactSupplier.ContactSupplierActivity_GeneratedInjector;
import vn.pelrevex.android.ui.account.contactSupplier.contactSupplier.ContactSupplierFragment_GeneratedInjector;
import vn.pelrevex.android.ui.account.contactSupplier.contactSupplier.ContactSupplierViewModel_HiltModules;
import vn.pelrevex.android.ui.account.distributor_tracking.DistributorTrackingActivity_GeneratedInjector;
import vn.pelrevex.android.ui.account.distributor_tracking.fragment.DistributorTrackingFragment_GeneratedInjector;
import vn.pelrevex.android.ui.account.distributor_tracking.fragment.DistributorTrackingViewModel_HiltModules;
import vn.pelrevex.android.ui.account.driver_manager.ManagementDriverActivity_GeneratedInjector;
import vn.pelrevex.android.ui.account.driver_manager.view.fragment.DriverListFragmentViewModel_HiltModules;
import vn.pelrevex.android.ui.account.driver_manager.view.fragment.DriverListFragment_GeneratedInjector;
import vn.pelrevex.android.ui.account.fence.ManagementFenceActivity_GeneratedInjector;
import vn.pelrevex.android.ui.account.fence.fenceDetail.FenceDetailViewModel_HiltModules;
import vn.pelrevex.android.ui.account.fence.fenceList.FenceListViewModel_HiltModules;
import vn.pelrevex.android.ui.account.fence.fence_detail.FenceDetailFragment_GeneratedInjector;
import vn.pelrevex.android.ui.account.fence.fence_list.FenceListFragment_GeneratedInjector;
import vn.pelrevex.android.ui.account.landmark.ManagementLandmarkActivity_GeneratedInjector;
import vn.pelrevex.android.ui.account.landmark.landmark_detail.LandmarkDetailFragment_GeneratedInjector;
import vn.pelrevex.android.ui.account.landmark.landmark_detail.LandmarkDetailViewModel_HiltModules;
import vn.pelrevex.android.ui.account.landmark.landmark_list.LandmarkListFragment_GeneratedInjector;
import vn.pelrevex.android.ui.account.landmark.landmark_list.LandmarkListViewModel_HiltModules;
import vn.pelrevex.android.ui.account.notice.NoticeActivity_GeneratedInjector;
import vn.pelrevex.android.ui.account.notice.noticeDetail.NoticeDetailFragment_GeneratedInjector;
import vn.pelrevex.android.ui.account.notice.noticeDetail.NoticeDetailViewModel_HiltModules;
import vn.pelrevex.android.ui.account.notice.noticeList.NoticeListFragment_GeneratedInjector;
import vn.pelrevex.android.ui.account.notice.noticeList.NoticeListViewModel_HiltModules;
import vn.pelrevex.android.ui.account.profileEdit.ProfileEditActivity_GeneratedInjector;
import vn.pelrevex.android.ui.account.profileEdit.ProfileEditViewModel_HiltModules;
import vn.pelrevex.android.ui.account.setting.ManagementSettingActivity_GeneratedInjector;
import vn.pelrevex.android.ui.account.share_location.TrackingShareActivity_GeneratedInjector;
import vn.pelrevex.android.ui.account.share_location.fragment.TrackingShareFragment_GeneratedInjector;
import vn.pelrevex.android.ui.account.share_location.fragment.TrackingShareViewModel_HiltModules;
import vn.pelrevex.android.ui.account.ticket.TicketActivity_GeneratedInjector;
import vn.pelrevex.android.ui.account.ticket.bottomSheet.TicketDetailModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.android.ui.account.ticket.bottomSheet.TicketDetailModalBottomSheetViewModel_HiltModules;
import vn.pelrevex.android.ui.account.ticket.ticketDetail.TicketDetailFragment_GeneratedInjector;
import vn.pelrevex.android.ui.account.ticket.ticketDetail.TicketDetailViewModel_HiltModules;
import vn.pelrevex.android.ui.account.ticket.ticketList.TicketListFragment_GeneratedInjector;
import vn.pelrevex.android.ui.account.ticket.ticketList.TicketListViewModel_HiltModules;
import vn.pelrevex.android.ui.account.write_driver_card.WriteDriverCardActivity_GeneratedInjector;
import vn.pelrevex.android.ui.account.write_driver_card.fragment.WriteDriverCardFragment_GeneratedInjector;
import vn.pelrevex.android.ui.account.write_driver_card.fragment.WriteDriverCardViewModel_HiltModules;
import vn.pelrevex.android.ui.account.write_driver_card_nfc.WriteDriverCardNfcActivity_GeneratedInjector;
import vn.pelrevex.android.ui.account.write_driver_card_nfc.fragment.NfcVFragment_GeneratedInjector;
import vn.pelrevex.android.ui.account.write_driver_card_nfc.fragment.NfcVViewModel_HiltModules;
import vn.pelrevex.android.ui.business.BusinessActivity_GeneratedInjector;
import vn.pelrevex.android.ui.business.features.DeviceAddActivity_GeneratedInjector;
import vn.pelrevex.android.ui.business.features.DeviceChangeServiceActivity_GeneratedInjector;
import vn.pelrevex.android.ui.business.features.DeviceModifyServiceExpiryDateActivity_GeneratedInjector;
import vn.pelrevex.android.ui.business.features.DeviceMoveActivity_GeneratedInjector;
import vn.pelrevex.android.ui.business.features.DeviceRenewalActivity_GeneratedInjector;
import vn.pelrevex.android.ui.business.features.MoveWalletCardActivity_GeneratedInjector;
import vn.pelrevex.android.ui.business.features.MoveWalletPointActivity_GeneratedInjector;
import vn.pelrevex.android.ui.business.features.UserAddActivity_GeneratedInjector;
import vn.pelrevex.android.ui.business.features.UserMoveActivity_GeneratedInjector;
import vn.pelrevex.android.ui.business.features.UserResetPasswordActivity_GeneratedInjector;
import vn.pelrevex.android.ui.device.features.DeviceCameraLiveBabelActivity_GeneratedInjector;
import vn.pelrevex.android.ui.device.features.DeviceCameraLiveExoActivity_GeneratedInjector;
import vn.pelrevex.android.ui.device.features.DeviceCameraPhotosActivity_GeneratedInjector;
import vn.pelrevex.android.ui.device.features.DeviceCameraVideosActivity_GeneratedInjector;
import vn.pelrevex.android.ui.device.features.DeviceCommandActivity_GeneratedInjector;
import vn.pelrevex.android.ui.device.features.DeviceEditActivity_GeneratedInjector;
import vn.pelrevex.android.ui.device.features.DeviceHistoryRoutesActivity_GeneratedInjector;
import vn.pelrevex.android.ui.device.features.DeviceInfoActivity_GeneratedInjector;
import vn.pelrevex.android.ui.device.features.DeviceNotificationActivity_GeneratedInjector;
import vn.pelrevex.android.ui.device.features.DevicePlaybackAdvancedActivity_GeneratedInjector;
import vn.pelrevex.android.ui.device.features.DevicePlaybackBasicActivity_GeneratedInjector;
import vn.pelrevex.android.ui.device.features.DeviceTrackingAdvancedActivity_GeneratedInjector;
import vn.pelrevex.android.ui.device.features.DeviceTrackingBasicActivity_GeneratedInjector;
import vn.pelrevex.android.ui.device.features.DeviceTrackingProfessionalActivity_GeneratedInjector;
import vn.pelrevex.android.ui.dialog.DialogViewModel_HiltModules;
import vn.pelrevex.android.ui.dialog.handler.DialogHandlerImpl_HiltModules;
import vn.pelrevex.android.ui.features.serviceNotice.DeviceServiceNoticeActivity_GeneratedInjector;
import vn.pelrevex.android.ui.features.serviceNotice.view.DeviceServiceNoticeFragment_GeneratedInjector;
import vn.pelrevex.android.ui.features.serviceNotice.view.DeviceServiceNoticeViewModel_HiltModules;
import vn.pelrevex.android.ui.home.UltimateHomeFragment_GeneratedInjector;
import vn.pelrevex.android.ui.home.UltimateHomeViewModel_HiltModules;
import vn.pelrevex.android.ui.login.LoginActivity_GeneratedInjector;
import vn.pelrevex.android.ui.main.MainActivityViewModel_HiltModules;
import vn.pelrevex.android.ui.main.advanced.MainAdvancedActivity_GeneratedInjector;
import vn.pelrevex.android.ui.main.basic.MainBasicActivity_GeneratedInjector;
import vn.pelrevex.android.ui.main.bike.MainBikeActivity_GeneratedInjector;
import vn.pelrevex.android.ui.main.demo.DemoActivity_GeneratedInjector;
import vn.pelrevex.android.ui.main.demo.DemoViewModel_HiltModules;
import vn.pelrevex.android.ui.main.galaxy.MainGalaxyActivity_GeneratedInjector;
import vn.pelrevex.android.ui.main.professional.MainProfessionalActivity_GeneratedInjector;
import vn.pelrevex.android.ui.main.smart.MainSmartActivity_GeneratedInjector;
import vn.pelrevex.android.ui.main.ultimate.MainUltimateActivity_GeneratedInjector;
import vn.pelrevex.android.ui.notification.setting.NotificationSettingActivity_GeneratedInjector;
import vn.pelrevex.android.ui.report.ReportFuelChartActivity_GeneratedInjector;
import vn.pelrevex.android.ui.report.ReportPhotoActivity_GeneratedInjector;
import vn.pelrevex.android.ui.report.ReportSpeedChartActivity_GeneratedInjector;
import vn.pelrevex.android.ui.report.ReportSummaryByDaysActivity_GeneratedInjector;
import vn.pelrevex.android.ui.report.ReportSummaryByDeviceActivity_GeneratedInjector;
import vn.pelrevex.android.ui.report.ReportTemperatureChartActivity_GeneratedInjector;
import vn.pelrevex.android.ui.report.ReportTripDetailActivity_GeneratedInjector;
import vn.pelrevex.android.ui.report.ReportTripListActivity_GeneratedInjector;
import vn.pelrevex.android.ui.utility.document.ManagementDocumentActivity_GeneratedInjector;
import vn.pelrevex.android.ui.utility.favoriteFeature.FavoriteFeatureEditActivity_GeneratedInjector;
import vn.pelrevex.android.ui.utility.favoriteFeature.fragment.FavoriteFeatureEditFragment_GeneratedInjector;
import vn.pelrevex.android.ui.utility.favoriteFeature.fragment.FavoriteFeatureEditViewModel_HiltModules;
import vn.pelrevex.android.ui.utility.remind.ManagementRemindActivity_GeneratedInjector;
import vn.pelrevex.android.ui.utility.videoDownload.VideoDownloadActivity_GeneratedInjector;
import vn.pelrevex.feature.account.ui.account.AccountFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.account.AccountViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.account_ultimate.AccountUltimateFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.account_ultimate.AccountUltimateViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.business.businessMenu.BusinessMenuFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.business.businessMenu.BusinessMenuViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.business.deviceChangeServicePackage.DeviceChangeServiceFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.business.deviceChangeServicePackage.DeviceChangeServiceViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.business.deviceImport.DeviceImportFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.business.deviceImport.DeviceImportViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.business.deviceModifyServiceExpiryDate.DeviceModifyServiceExpiryFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.business.deviceModifyServiceExpiryDate.DeviceModifyServiceExpiryViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.business.deviceMove.DeviceMoveFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.business.deviceMove.DeviceMoveViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.business.deviceRenewal.DeviceRenewalFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.business.deviceRenewal.DeviceRenewalViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.business.moveWalletCard.MoveWalletCardFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.business.moveWalletCard.MoveWalletCardViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.business.moveWalletPoint.MoveWalletPointFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.business.moveWalletPoint.MoveWalletPointViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.business.userAdd.UserAddFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.business.userAdd.UserAddViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.business.userMove.UserMoveFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.business.userMove.UserMoveViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.business.userReset.UserResetPasswordFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.business.userReset.UserResetPasswordViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.document.detailModal.DocumentDetailModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.document.detailModal.DocumentDetailViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.document.documentList.DocumentListFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.document.documentList.DocumentListViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.reminder.reminderDetail.ReminderDetailModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.reminder.reminderDetail.ReminderDetailViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.reminder.reminderList.ReminderListFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.reminder.reminderList.ReminderListViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.reportMenu.ReportMenuFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.reportMenu.ReportMenuViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.reports.fuelChart.FuelChartFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.reports.fuelChart.FuelChartViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.reports.photoList.PhotoListFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.reports.photoList.PhotoListViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.reports.speedChart.SpeedChartFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.reports.speedChart.SpeedChartViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.reports.summaryByDay.SummaryByDayFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.reports.summaryByDay.SummaryByDayViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.reports.summaryByDevice.SummaryByDeviceFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.reports.summaryByDevice.SummaryByDeviceViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.reports.temperatureChart.TemperatureChartFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.reports.temperatureChart.TemperatureChartViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.reports.tripDetail.TripDetailFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.reports.tripDetail.TripDetailViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.reports.tripList.TripListFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.reports.tripList.TripListViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.reports.tripList.detailModal.TripListDetailModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.reports.tripList.detailModal.TripListDetailViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.setting.changeConfigure.ChangeConfigureFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.setting.changeConfigure.ChangeConfigureViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.setting.changePassword.ChangePasswordFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.setting.changePassword.ChangePasswordViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.setting.changeUsername.ChangeUsernameFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.setting.changeUsername.ChangeUsernameViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.setting.linkEmail.LinkEmailFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.setting.linkEmail.LinkEmailViewModel_HiltModules;
import vn.pelrevex.feature.account.ui.setting.settingMenu.SettingMenuFragment_GeneratedInjector;
import vn.pelrevex.feature.account.ui.setting.settingMenu.SettingMenuViewModel_HiltModules;
import vn.pelrevex.feature.auth.auth.AuthFragment_GeneratedInjector;
import vn.pelrevex.feature.auth.common.LoginViewModel_HiltModules;
import vn.pelrevex.feature.auth.login01.LoginOneFragment_GeneratedInjector;
import vn.pelrevex.feature.auth.login02.LoginTwoFragment_GeneratedInjector;
import vn.pelrevex.feature.auth.login03.LoginThreeFragment_GeneratedInjector;
import vn.pelrevex.feature.auth.login04.LoginFourFragment_GeneratedInjector;
import vn.pelrevex.feature.auth.login05.LoginFiveFragment_GeneratedInjector;
import vn.pelrevex.feature.auth.login05bg.LoginFiveBackgroundFragment_GeneratedInjector;
import vn.pelrevex.feature.auth.login07.LoginSevenFragment_GeneratedInjector;
import vn.pelrevex.feature.auth.login18.LoginZ18Fragment_GeneratedInjector;
import vn.pelrevex.feature.auth.login24.LoginZ24Fragment_GeneratedInjector;
import vn.pelrevex.feature.auth.profile.ProfileUpdateFragment_GeneratedInjector;
import vn.pelrevex.feature.auth.profile.ProfileUpdateViewModel_HiltModules;
import vn.pelrevex.feature.auth.scanCode.LoginScanImeiFragment_GeneratedInjector;
import vn.pelrevex.feature.auth.scanCode.LoginScanImeiViewModel_HiltModules;
import vn.pelrevex.feature.auth.scanCodeBottomSheet.ScanCodeLoginModalBottomSheet_GeneratedInjector;
import vn.pelrevex.feature.auth.scanCodeBottomSheet.ScanCodeLoginModalViewModel_HiltModules;
import vn.pelrevex.feature.camera.ui.babelLive.BabelLiveFragment_GeneratedInjector;
import vn.pelrevex.feature.camera.ui.babelLive.BabelLiveViewModel_HiltModules;
import vn.pelrevex.feature.camera.ui.downloadVideo.fileDetail.DownloadFileDetailBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.camera.ui.downloadVideo.fileDetail.DownloadFileDetailViewModel_HiltModules;
import vn.pelrevex.feature.camera.ui.downloadVideo.fileList.DownloadFileListFragment_GeneratedInjector;
import vn.pelrevex.feature.camera.ui.downloadVideo.fileList.DownloadFileListViewModel_HiltModules;
import vn.pelrevex.feature.camera.ui.downloadVideo.management.DownloadVideoFragment_GeneratedInjector;
import vn.pelrevex.feature.camera.ui.downloadVideo.management.DownloadVideoViewModel_HiltModules;
import vn.pelrevex.feature.camera.ui.downloadVideo.taskDetail.DownloadTaskDetailBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.camera.ui.downloadVideo.taskDetail.DownloadTaskDetailViewModel_HiltModules;
import vn.pelrevex.feature.camera.ui.downloadVideo.taskList.DownloadTaskListFragment_GeneratedInjector;
import vn.pelrevex.feature.camera.ui.downloadVideo.taskList.DownloadTaskListViewModel_HiltModules;
import vn.pelrevex.feature.camera.ui.exoLive.ExoLiveFragment_GeneratedInjector;
import vn.pelrevex.feature.camera.ui.exoLive.ExoLiveViewModel_HiltModules;
import vn.pelrevex.feature.camera.ui.exoPlayback.ExoPlaybackFragment_GeneratedInjector;
import vn.pelrevex.feature.camera.ui.exoPlayback.ExoPlaybackViewModel_HiltModules;
import vn.pelrevex.feature.camera.ui.photoHistory.PhotoHistoryFragment_GeneratedInjector;
import vn.pelrevex.feature.camera.ui.photoHistory.PhotoHistoryViewModel_HiltModules;
import vn.pelrevex.feature.camera.ui.vlcLive.VlcLiveFragment_GeneratedInjector;
import vn.pelrevex.feature.camera.ui.vlcLive.VlcLiveViewModel_HiltModules;
import vn.pelrevex.feature.camera.views.babelLive.BabelLiveGroupViewModel_HiltModules;
import vn.pelrevex.feature.camera.views.babelPlayback.BabelPlaybackViewModel_HiltModules;
import vn.pelrevex.feature.camera.views.exoLive.ExoLiveGroupViewModel_HiltModules;
import vn.pelrevex.feature.camera.views.exoLive.ExoVideoViewModel_HiltModules;
import vn.pelrevex.feature.camera.views.vlcLive.VlcLiveGroupViewModel_HiltModules;
import vn.pelrevex.feature.camera.views.vlcLive.VlcVideoViewModel_HiltModules;
import vn.pelrevex.feature.device.device_action.DeviceActionFragment_GeneratedInjector;
import vn.pelrevex.feature.device.device_action.DeviceActionViewModel_HiltModules;
import vn.pelrevex.feature.device.device_command.CommandSendFragment_GeneratedInjector;
import vn.pelrevex.feature.device.device_command.CommandSendViewModel_HiltModules;
import vn.pelrevex.feature.device.device_command.command_template.CommandTemplateFragment_GeneratedInjector;
import vn.pelrevex.feature.device.device_command.command_template.CommandTemplateViewModel_HiltModules;
import vn.pelrevex.feature.device.device_edit.DeviceEditFragment_GeneratedInjector;
import vn.pelrevex.feature.device.device_edit.DeviceEditViewModel_HiltModules;
import vn.pelrevex.feature.device.device_info.DeviceInfoFragment_GeneratedInjector;
import vn.pelrevex.feature.device.device_info.DeviceInfoViewModel_HiltModules;
import vn.pelrevex.feature.device.device_list.advanced.DeviceListAdvancedFragment_GeneratedInjector;
import vn.pelrevex.feature.device.device_list.advanced.DeviceListAdvancedViewModel_HiltModules;
import vn.pelrevex.feature.device.device_list.basic.DeviceListBasicFragment_GeneratedInjector;
import vn.pelrevex.feature.device.device_list.basic.DeviceListBasicViewModel_HiltModules;
import vn.pelrevex.feature.device.device_list.galaxy.DeviceListGalaxyFragment_GeneratedInjector;
import vn.pelrevex.feature.device.device_list.galaxy.DeviceListGalaxyViewModel_HiltModules;
import vn.pelrevex.feature.device.device_list.professional.DeviceListProfessionalFragment_GeneratedInjector;
import vn.pelrevex.feature.device.device_list.professional.DeviceListProfessionalViewModel_HiltModules;
import vn.pelrevex.feature.device.notification.DeviceNotificationListFragment_GeneratedInjector;
import vn.pelrevex.feature.device.notification.DeviceNotificationListViewModel_HiltModules;
import vn.pelrevex.feature.device.playback.advanced.DevicePlaybackAdvancedFragment_GeneratedInjector;
import vn.pelrevex.feature.device.playback.advanced.DevicePlaybackAdvancedViewModel_HiltModules;
import vn.pelrevex.feature.device.playback.galaxy.DevicePlaybackFragment_GeneratedInjector;
import vn.pelrevex.feature.device.playback.galaxy.DevicePlaybackViewModel_HiltModules;
import vn.pelrevex.feature.device.routes.DeviceHistoryRoutesFragment_GeneratedInjector;
import vn.pelrevex.feature.device.routes.DeviceHistoryRoutesViewModel_HiltModules;
import vn.pelrevex.feature.device.tracking.advanced.DeviceTrackingAdvancedFragment_GeneratedInjector;
import vn.pelrevex.feature.device.tracking.advanced.DeviceTrackingAdvancedViewModel_HiltModules;
import vn.pelrevex.feature.device.tracking.basic.DeviceTrackingBasicFragment_GeneratedInjector;
import vn.pelrevex.feature.device.tracking.basic.DeviceTrackingBasicViewModel_HiltModules;
import vn.pelrevex.feature.device.tracking.professional.DeviceTrackingProfessionalFragment_GeneratedInjector;
import vn.pelrevex.feature.device.tracking.professional.DeviceTrackingProfessionalViewModel_HiltModules;
import vn.pelrevex.feature.map.advanced.MapAdvancedFragment_GeneratedInjector;
import vn.pelrevex.feature.map.advanced.MapAdvancedViewModel_HiltModules;
import vn.pelrevex.feature.map.basic.MapBasicFragment_GeneratedInjector;
import vn.pelrevex.feature.map.basic.MapBasicViewModel_HiltModules;
import vn.pelrevex.feature.map.common.MapCommonFragment_GeneratedInjector;
import vn.pelrevex.feature.map.common.MapCommonViewModel_HiltModules;
import vn.pelrevex.feature.map.professional.MapProfessionalFragment_GeneratedInjector;
import vn.pelrevex.feature.map.professional.MapProfessionalViewModel_HiltModules;
import vn.pelrevex.feature.map.smart.MapSmartFragment_GeneratedInjector;
import vn.pelrevex.feature.map.smart.MapSmartViewModel_HiltModules;
import vn.pelrevex.feature.notification.eventOptionPicker.EventOptionPickerBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.notification.eventOptionPicker.EventOptionPickerViewModel_HiltModules;
import vn.pelrevex.feature.notification.notification.NotificationListFragment_GeneratedInjector;
import vn.pelrevex.feature.notification.notification.NotificationViewModel_HiltModules;
import vn.pelrevex.feature.notification.notification.event_list_device.EventListDeviceFragment_GeneratedInjector;
import vn.pelrevex.feature.notification.notification.event_list_device.EventListDeviceViewModel_HiltModules;
import vn.pelrevex.feature.notification.notification.event_list_transaction.EventListTransactionFragment_GeneratedInjector;
import vn.pelrevex.feature.notification.notification.event_list_transaction.EventListTransactionViewModel_HiltModules;
import vn.pelrevex.feature.notification.notification_detail.NotificationDetailFragment_GeneratedInjector;
import vn.pelrevex.feature.notification.notification_detail.NotificationDetailViewModel_HiltModules;
import vn.pelrevex.feature.notification.notification_setting.NotificationSettingFragment_GeneratedInjector;
import vn.pelrevex.feature.notification.notification_setting.NotificationSettingViewModel_HiltModules;
import vn.pelrevex.feature.notification.weekDayPicker.WeekDayPickerBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.notification.weekDayPicker.WeekDayPickerViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.dataLog.DataLogModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.dataLog.DataLogViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.departmentPicker.DepartmentPickerBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.departmentPicker.DepartmentPickerViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.deviceIcon.DeviceIconModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.deviceIcon.DeviceIconModalViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.deviceMarkerPicker.DeviceMarkerPickerBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.deviceMarkerPicker.DeviceMarketPickerViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.DevicePickerViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerMulti.DevicePickerMultiBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.deviceStatus.DeviceStatusPickerBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.deviceStatus.DeviceStatusPickerViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.deviceType.DeviceTypePickerBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.deviceType.DeviceTypePickerViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.documentTypePicker.DocumentTypePickerBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.documentTypePicker.DocumentTypePickerViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.driverDetail.DriverDetailModalBottomSheetFragmentViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.driverDetail.DriverDetailModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.driverPicker.DriverPickerModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.driverPicker.DriverPickerViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm.EmailConfirmModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm.EmailConfirmModalViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.forgotPassword.ForgotPasswordModalBottomSheet_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.forgotPassword.ForgotPasswordViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.fuelChange.FuelChangeModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.fuelChange.FuelChangeViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.govAlertDevices.GovAlertDeviceBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.govAlertDevices.GovAlertDeviceViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.govProvice.GovProvinceModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.govTransportType.GovTransportTypeModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.ItemPickerModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.ItemPickerViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.ItemMultiPickerModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.ItemMultiPickerViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.noticeDetailModal.NoticeDetailModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.noticeDetailModal.NoticeDetailModalViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.photoDetail.PhotoDetailModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.photoDetail.PhotoDetailViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.photoPreview.PhotoPreviewModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.photoPreview.PhotoPreviewViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.privacy.AppPrivacyModalBottomSheet_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.privacy.AppPrivacyViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.profileEdit.ProfileEditModalBottomSheet_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.reminderType.ReminderTypePickerBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.reminderType.ReminderTypePickerViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.scanImei.ScanImeiModalBottomSheet_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.scanImei.ScanImeiViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.switchAccount.SwitchAccountModalBottomSheet_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.switchAccount.SwitchAccountViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.ticketAdd.TicketAddBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.ticketAdd.TicketAddViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.timeZone.TimeZoneModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.timeZone.TimeZoneModalViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.trackingShare.TrackingShareDetailModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.trackingShare.TrackingSharingDetailViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.userRole.UserRoleModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.userRole.UserRoleModalViewModel_HiltModules;
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalViewModel_HiltModules;
import vn.pelrevex.feature.share.ui.notificationDetail.NotificationDetailModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.ui.notificationDetail.NotificationDetailModalViewModel_HiltModules;
import vn.pelrevex.feature.share.ui.profileUpdate.ProfileUpdateModalBottomSheetFragment_GeneratedInjector;
import vn.pelrevex.feature.share.ui.profileUpdate.ProfileUpdateModalViewModel_HiltModules;
import vn.pelrevex.feature.share.ui.searchDevice.SearchDeviceGlobalFragment_GeneratedInjector;
import vn.pelrevex.feature.share.ui.searchDevice.SearchDeviceGlobalViewModel_HiltModules;
import vn.pelrevex.feature.share.ui.userTree.UserTreeListFragment_GeneratedInjector;
import vn.pelrevex.feature.share.ui.userTree.UserTreeListViewModel_HiltModules;

public final class App_HiltComponents {
  /**
   * The private constructor keeps this outer class from being instantiated. It only serves as a
   * namespace for the nested component types and the builder modules that Dagger reads, and
   * nothing in the document creates an instance of it.
   */
  private App_HiltComponents() {
  }

  /**
   * This is the innermost component. It is a child of FragmentC because FragmentC installs
   * ViewWithFragmentCBuilderModule, so it inherits the fragment, activity, activity-retained and
   * singleton bindings. It installs no modules of its own and implements no injector interfaces,
   * so it adds no bindings; any request made here resolves against its ancestors. Implementing
   * ViewWithFragmentComponent is what lets Hilt's view support use it for a view whose context
   * wraps a fragment. A view that needs fragment-level bindings must have its injector interface
   * listed here, not on ViewC, which has no path to FragmentC.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Dagger implements this builder. By extending ViewWithFragmentComponentBuilder it inherits
     * Hilt's builder methods, which take the view instance before build().
     * ViewWithFragmentCBuilderModule binds it to that Hilt interface inside FragmentC. FragmentC
     * then exposes it through ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
     * which is how a builder is obtained at runtime. No ViewWithFragmentC can therefore exist
     * without a live FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * This component covers one fragment's life and is a child of ActivityC through
   * FragmentCBuilderModule. Fragments therefore see activity, activity-retained and singleton
   * bindings, but not ViewModelC's bindings, such as those from RepositoryModule. Each
   * *_GeneratedInjector interface in the implements list contributes one members-injection method.
   * Hilt's fragment support casts this component to the matching injector type and calls that
   * method to fill the fragment's injected fields. A new injectable fragment or bottom sheet must
   * be added to this list, or that cast fails at runtime.
   * DefaultViewModelFactories.FragmentEntryPoint supplies what the fragment's default ViewModel
   * factory needs.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, ContactSupplierFragment_GeneratedInjector, DistributorTrackingFragment_GeneratedInjector, DriverListFragment_GeneratedInjector, FenceDetailFragment_GeneratedInjector, FenceListFragment_GeneratedInjector, LandmarkDetailFragment_GeneratedInjector, LandmarkListFragment_GeneratedInjector, NoticeDetailFragment_GeneratedInjector, NoticeListFragment_GeneratedInjector, TrackingShareFragment_GeneratedInjector, TicketDetailModalBottomSheetFragment_GeneratedInjector, TicketDetailFragment_GeneratedInjector, TicketListFragment_GeneratedInjector, WriteDriverCardFragment_GeneratedInjector, NfcVFragment_GeneratedInjector, DeviceServiceNoticeFragment_GeneratedInjector, UltimateHomeFragment_GeneratedInjector, FavoriteFeatureEditFragment_GeneratedInjector, AccountFragment_GeneratedInjector, AccountUltimateFragment_GeneratedInjector, BusinessMenuFragment_GeneratedInjector, DeviceChangeServiceFragment_GeneratedInjector, DeviceImportFragment_GeneratedInjector, DeviceModifyServiceExpiryFragment_GeneratedInjector, DeviceMoveFragment_GeneratedInjector, DeviceRenewalFragment_GeneratedInjector, MoveWalletCardFragment_GeneratedInjector, MoveWalletPointFragment_GeneratedInjector, UserAddFragment_GeneratedInjector, UserMoveFragment_GeneratedInjector, UserResetPasswordFragment_GeneratedInjector, DocumentDetailModalBottomSheetFragment_GeneratedInjector, DocumentListFragment_GeneratedInjector, ReminderDetailModalBottomSheetFragment_GeneratedInjector, ReminderListFragment_GeneratedInjector, ReportMenuFragment_GeneratedInjector, FuelChartFragment_GeneratedInjector, PhotoListFragment_GeneratedInjector, SpeedChartFragment_GeneratedInjector, SummaryByDayFragment_GeneratedInjector, SummaryByDeviceFragment_GeneratedInjector, TemperatureChartFragment_GeneratedInjector, TripDetailFragment_GeneratedInjector, TripListFragment_GeneratedInjector, TripListDetailModalBottomSheetFragment_GeneratedInjector, ChangeConfigureFragment_GeneratedInjector, ChangePasswordFragment_GeneratedInjector, ChangeUsernameFragment_GeneratedInjector, LinkEmailFragment_GeneratedInjector, SettingMenuFragment_GeneratedInjector, AuthFragment_GeneratedInjector, LoginOneFragment_GeneratedInjector, LoginTwoFragment_GeneratedInjector, LoginThreeFragment_GeneratedInjector, LoginFourFragment_GeneratedInjector, LoginFiveFragment_GeneratedInjector, LoginFiveBackgroundFragment_GeneratedInjector, LoginSevenFragment_GeneratedInjector, LoginZ18Fragment_GeneratedInjector, LoginZ24Fragment_GeneratedInjector, ProfileUpdateFragment_GeneratedInjector, LoginScanImeiFragment_GeneratedInjector, ScanCodeLoginModalBottomSheet_GeneratedInjector, BabelLiveFragment_GeneratedInjector, DownloadFileDetailBottomSheetFragment_GeneratedInjector, DownloadFileListFragment_GeneratedInjector, DownloadVideoFragment_GeneratedInjector, DownloadTaskDetailBottomSheetFragment_GeneratedInjector, DownloadTaskListFragment_GeneratedInjector, ExoLiveFragment_GeneratedInjector, ExoPlaybackFragment_GeneratedInjector, PhotoHistoryFragment_GeneratedInjector, VlcLiveFragment_GeneratedInjector, DeviceActionFragment_GeneratedInjector, CommandSendFragment_GeneratedInjector, CommandTemplateFragment_GeneratedInjector, DeviceEditFragment_GeneratedInjector, DeviceInfoFragment_GeneratedInjector, DeviceListAdvancedFragment_GeneratedInjector, DeviceListBasicFragment_GeneratedInjector, DeviceListGalaxyFragment_GeneratedInjector, DeviceListProfessionalFragment_GeneratedInjector, DeviceNotificationListFragment_GeneratedInjector, DevicePlaybackAdvancedFragment_GeneratedInjector, DevicePlaybackFragment_GeneratedInjector, DeviceHistoryRoutesFragment_GeneratedInjector, DeviceTrackingAdvancedFragment_GeneratedInjector, DeviceTrackingBasicFragment_GeneratedInjector, DeviceTrackingProfessionalFragment_GeneratedInjector, MapAdvancedFragment_GeneratedInjector, MapBasicFragment_GeneratedInjector, MapCommonFragment_GeneratedInjector, MapProfessionalFragment_GeneratedInjector, MapSmartFragment_GeneratedInjector, EventOptionPickerBottomSheetFragment_GeneratedInjector, NotificationListFragment_GeneratedInjector, EventListDeviceFragment_GeneratedInjector, EventListTransactionFragment_GeneratedInjector, NotificationDetailFragment_GeneratedInjector, NotificationSettingFragment_GeneratedInjector, WeekDayPickerBottomSheetFragment_GeneratedInjector, DataLogModalBottomSheetFragment_GeneratedInjector, DepartmentPickerBottomSheetFragment_GeneratedInjector, DeviceIconModalBottomSheetFragment_GeneratedInjector, DeviceMarkerPickerBottomSheetFragment_GeneratedInjector, DevicePickerMultiBottomSheetFragment_GeneratedInjector, DevicePickerSingleBottomSheetFragment_GeneratedInjector, DeviceStatusPickerBottomSheetFragment_GeneratedInjector, DeviceTypePickerBottomSheetFragment_GeneratedInjector, DocumentTypePickerBottomSheetFragment_GeneratedInjector, DriverDetailModalBottomSheetFragment_GeneratedInjector, DriverPickerModalBottomSheetFragment_GeneratedInjector, EmailConfirmModalBottomSheetFragment_GeneratedInjector, ForgotPasswordModalBottomSheet_GeneratedInjector, FuelChangeModalBottomSheetFragment_GeneratedInjector, GovAlertDeviceBottomSheetFragment_GeneratedInjector, GovProvinceModalBottomSheetFragment_GeneratedInjector, GovTransportTypeModalBottomSheetFragment_GeneratedInjector, ItemPickerModalBottomSheetFragment_GeneratedInjector, ItemMultiPickerModalBottomSheetFragment_GeneratedInjector, NoticeDetailModalBottomSheetFragment_GeneratedInjector, PhotoDetailModalBottomSheetFragment_GeneratedInjector, PhotoPreviewModalBottomSheetFragment_GeneratedInjector, AppPrivacyModalBottomSheet_GeneratedInjector, ProfileEditModalBottomSheet_GeneratedInjector, ReminderTypePickerBottomSheetFragment_GeneratedInjector, ScanImeiModalBottomSheet_GeneratedInjector, SwitchAccountModalBottomSheet_GeneratedInjector, TicketAddBottomSheetFragment_GeneratedInjector, TimeZoneModalBottomSheetFragment_GeneratedInjector, TrackingShareDetailModalBottomSheetFragment_GeneratedInjector, UserRoleModalBottomSheetFragment_GeneratedInjector, UserTreeModalBottomSheetFragment_GeneratedInjector, NotificationDetailModalBottomSheetFragment_GeneratedInjector, ProfileUpdateModalBottomSheetFragment_GeneratedInjector, SearchDeviceGlobalFragment_GeneratedInjector, UserTreeListFragment_GeneratedInjector {
    // Dagger implements this builder for FragmentC. The inherited FragmentComponentBuilder methods
    // take the fragment instance and then build the component. FragmentCBuilderModule binds it
    // inside ActivityC, and ActivityC hands it out through
    // FragmentComponentManager.FragmentComponentBuilderEntryPoint. As a result, a fragment
    // component can only be created after the host activity's component exists. Building one
    // before the activity has been injected leaves no parent to ask for this builder.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * This component serves a view whose context is an activity. It is a child of ActivityC through
   * ViewCBuilderModule, so such a view reaches activity-level and higher bindings. It has no path
   * to fragment bindings, which only ViewWithFragmentC provides. It installs no modules and lists
   * no injector interfaces, so as written it adds no bindings and injects no view classes. A view
   * injected through Hilt would need its injector interface added to this implements list.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Dagger implements this builder for ViewC. ViewCBuilderModule binds it to Hilt's
     * ViewComponentBuilder inside ActivityC, and ActivityC exposes it through
     * ViewComponentManager.ViewComponentBuilderEntryPoint. Hilt's view manager obtains it through
     * that entry point, passes the view through the inherited methods, and then calls build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * This component is built once per ViewModel. It is a child of ActivityRetainedC through
   * ViewModelCBuilderModule, so ViewModels get retained and singleton bindings but no activity or
   * fragment bindings. Each listed BindsModule adds its ViewModel's provider to Hilt's ViewModel
   * map. HiltViewModelFactory reads that map through ViewModelFactoriesEntryPoint. The matching
   * KeyModule for each ViewModel must be in ActivityRetainedC, or the ViewModel stays unknown to
   * the factory or missing from its map. RepositoryModule is installed only here, so its bindings
   * reach ViewModels and nothing above them. Two entries use full package names because their
   * simple class names clash with imported ones.
   */
  @Subcomponent(
      modules = {
          AccountUltimateViewModel_HiltModules.BindsModule.class,
          AccountViewModel_HiltModules.BindsModule.class,
          AppPrivacyViewModel_HiltModules.BindsModule.class,
          BabelLiveGroupViewModel_HiltModules.BindsModule.class,
          BabelLiveViewModel_HiltModules.BindsModule.class,
          BabelPlaybackViewModel_HiltModules.BindsModule.class,
          BusinessMenuViewModel_HiltModules.BindsModule.class,
          ChangeConfigureViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ChangeUsernameViewModel_HiltModules.BindsModule.class,
          CommandSendViewModel_HiltModules.BindsModule.class,
          CommandTemplateViewModel_HiltModules.BindsModule.class,
          ContactSupplierViewModel_HiltModules.BindsModule.class,
          DataLogViewModel_HiltModules.BindsModule.class,
          DemoViewModel_HiltModules.BindsModule.class,
          DepartmentPickerViewModel_HiltModules.BindsModule.class,
          DeviceActionViewModel_HiltModules.BindsModule.class,
          DeviceChangeServiceViewModel_HiltModules.BindsModule.class,
          DeviceEditViewModel_HiltModules.BindsModule.class,
          DeviceHistoryRoutesViewModel_HiltModules.BindsModule.class,
          DeviceIconModalViewModel_HiltModules.BindsModule.class,
          DeviceImportViewModel_HiltModules.BindsModule.class,
          DeviceInfoViewModel_HiltModules.BindsModule.class,
          DeviceListAdvancedViewModel_HiltModules.BindsModule.class,
          DeviceListBasicViewModel_HiltModules.BindsModule.class,
          DeviceListGalaxyViewModel_HiltModules.BindsModule.class,
          DeviceListProfessionalViewModel_HiltModules.BindsModule.class,
          DeviceMarketPickerViewModel_HiltModules.BindsModule.class,
          DeviceModifyServiceExpiryViewModel_HiltModules.BindsModule.class,
          DeviceMoveViewModel_HiltModules.BindsModule.class,
          DeviceNotificationListViewModel_HiltModules.BindsModule.class,
          DevicePickerViewModel_HiltModules.BindsModule.class,
          DevicePlaybackAdvancedViewModel_HiltModules.BindsModule.class,
          DevicePlaybackViewModel_HiltModules.BindsModule.class,
          DeviceRenewalViewModel_HiltModules.BindsModule.class,
          DeviceServiceNoticeViewModel_HiltModules.BindsModule.class,
          DeviceStatusPickerViewModel_HiltModules.BindsModule.class,
          DeviceTrackingAdvancedViewModel_HiltModules.BindsModule.class,
          DeviceTrackingBasicViewModel_HiltModules.BindsModule.class,
          DeviceTrackingProfessionalViewModel_HiltModules.BindsModule.class,
          DeviceTypePickerViewModel_HiltModules.BindsModule.class,
          DialogHandlerImpl_HiltModules.BindsModule.class,
          DialogViewModel_HiltModules.BindsModule.class,
          DistributorTrackingViewModel_HiltModules.BindsModule.class,
          DocumentDetailViewModel_HiltModules.BindsModule.class,
          DocumentListViewModel_HiltModules.BindsModule.class,
          DocumentTypePickerViewModel_HiltModules.BindsModule.class,
          DownloadFileDetailViewModel_HiltModules.BindsModule.class,
          DownloadFileListViewModel_HiltModules.BindsModule.class,
          DownloadTaskDetailViewModel_HiltModules.BindsModule.class,
          DownloadTaskListViewModel_HiltModules.BindsModule.class,
          DownloadVideoViewModel_HiltModules.BindsModule.class,
          DriverDetailModalBottomSheetFragmentViewModel_HiltModules.BindsModule.class,
          DriverListFragmentViewModel_HiltModules.BindsModule.class,
          DriverPickerViewModel_HiltModules.BindsModule.class,
          EmailConfirmModalViewModel_HiltModules.BindsModule.class,
          EventListDeviceViewModel_HiltModules.BindsModule.class,
          EventListTransactionViewModel_HiltModules.BindsModule.class,
          EventOptionPickerViewModel_HiltModules.BindsModule.class,
          ExoLiveGroupViewModel_HiltModules.BindsModule.class,
          ExoLiveViewModel_HiltModules.BindsModule.class,
          ExoPlaybackViewModel_HiltModules.BindsModule.class,
          vn.pelrevex.feature.camera.views.exoPlayback.ExoPlaybackViewModel_HiltModules.BindsModule.class,
          ExoVideoViewModel_HiltModules.BindsModule.class,
          FavoriteFeatureEditViewModel_HiltModules.BindsModule.class,
          FenceDetailViewModel_HiltModules.BindsModule.class,
          FenceListViewModel_HiltModules.BindsModule.class,
          ForgotPasswordViewModel_HiltModules.BindsModule.class,
          FuelChangeViewModel_HiltModules.BindsModule.class,
          FuelChartViewModel_HiltModules.BindsModule.class,
          GovAlertDeviceViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ItemMultiPickerViewModel_HiltModules.BindsModule.class,
          ItemPickerViewModel_HiltModules.BindsModule.class,
          LandmarkDetailViewModel_HiltModules.BindsModule.class,
          LandmarkListViewModel_HiltModules.BindsModule.class,
          LinkEmailViewModel_HiltModules.BindsModule.class,
          LoginScanImeiViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          ManagerViewModel_HiltModules.BindsModule.class,
          MapAdvancedViewModel_HiltModules.BindsModule.class,
          MapBasicViewModel_HiltModules.BindsModule.class,
          MapCommonViewModel_HiltModules.BindsModule.class,
          MapProfessionalViewModel_HiltModules.BindsModule.class,
          MapSmartViewModel_HiltModules.BindsModule.class,
          MoveWalletCardViewModel_HiltModules.BindsModule.class,
          MoveWalletPointViewModel_HiltModules.BindsModule.class,
          NfcVViewModel_HiltModules.BindsModule.class,
          NoticeDetailModalViewModel_HiltModules.BindsModule.class,
          NoticeDetailViewModel_HiltModules.BindsModule.class,
          NoticeListViewModel_HiltModules.BindsModule.class,
          NotificationDetailModalViewModel_HiltModules.BindsModule.class,
          NotificationDetailViewModel_HiltModules.BindsModule.class,
          NotificationSettingViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          PhotoDetailViewModel_HiltModules.BindsModule.class,
          PhotoHistoryViewModel_HiltModules.BindsModule.class,
          PhotoListViewModel_HiltModules.BindsModule.class,
          PhotoPreviewViewModel_HiltModules.BindsModule.class,
          ProfileEditViewModel_HiltModules.BindsModule.class,
          vn.pelrevex.feature.share.bottomSheet.modal.profileEdit.ProfileEditViewModel_HiltModules.BindsModule.class,
          ProfileUpdateModalViewModel_HiltModules.BindsModule.class,
          ProfileUpdateViewModel_HiltModules.BindsModule.class,
          ReminderDetailViewModel_HiltModules.BindsModule.class,
          ReminderListViewModel_HiltModules.BindsModule.class,
          ReminderTypePickerViewModel_HiltModules.BindsModule.class,
          ReportMenuViewModel_HiltModules.BindsModule.class,
          RepositoryModule.class,
          ScanCodeLoginModalViewModel_HiltModules.BindsModule.class,
          ScanImeiViewModel_HiltModules.BindsModule.class,
          SearchDeviceGlobalViewModel_HiltModules.BindsModule.class,
          SettingMenuViewModel_HiltModules.BindsModule.class,
          SpeedChartViewModel_HiltModules.BindsModule.class,
          SummaryByDayViewModel_HiltModules.BindsModule.class,
          SummaryByDeviceViewModel_HiltModules.BindsModule.class,
          SwitchAccountViewModel_HiltModules.BindsModule.class,
          TemperatureChartViewModel_HiltModules.BindsModule.class,
          TicketAddViewModel_HiltModules.BindsModule.class,
          TicketDetailModalBottomSheetViewModel_HiltModules.BindsModule.class,
          TicketDetailViewModel_HiltModules.BindsModule.class,
          TicketListViewModel_HiltModules.BindsModule.class,
          TimeZoneModalViewModel_HiltModules.BindsModule.class,
          TrackingShareViewModel_HiltModules.BindsModule.class,
          TrackingSharingDetailViewModel_HiltModules.BindsModule.class,
          TripDetailViewModel_HiltModules.BindsModule.class,
          TripListDetailViewModel_HiltModules.BindsModule.class,
          TripListViewModel_HiltModules.BindsModule.class,
          UltimateHomeViewModel_HiltModules.BindsModule.class,
          UserAddViewModel_HiltModules.BindsModule.class,
          UserMoveViewModel_HiltModules.BindsModule.class,
          UserResetPasswordViewModel_HiltModules.BindsModule.class,
          UserRoleModalViewModel_HiltModules.BindsModule.class,
          UserTreeListViewModel_HiltModules.BindsModule.class,
          UserTreeModalViewModel_HiltModules.BindsModule.class,
          VlcLiveGroupViewModel_HiltModules.BindsModule.class,
          VlcLiveViewModel_HiltModules.BindsModule.class,
          VlcVideoViewModel_HiltModules.BindsModule.class,
          WeekDayPickerViewModel_HiltModules.BindsModule.class,
          WriteDriverCardViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Dagger implements this builder for ViewModelC. ViewModelCBuilderModule, which
    // ActivityRetainedC installs, binds it to ViewModelComponentBuilder so that Hilt's ViewModel
    // factory can request one. The inherited methods take the ViewModel's SavedStateHandle before
    // build(). Each ViewModel therefore gets its own component, carrying its own saved state,
    // instead of sharing one across screens.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * This component covers one activity object and is a child of ActivityRetainedC through
   * ActivityCBuilderModule. A new ActivityC is built for each activity instance, while its parent
   * outlives configuration changes. FragmentCBuilderModule and ViewCBuilderModule make it the
   * parent of FragmentC and ViewC. HiltWrapper_ActivityModule adds activity-level bindings. The
   * DefaultViewModelFactories module and entry point together build the activity's default
   * ViewModel factory. Each *_GeneratedInjector interface gives Hilt one injection method for an
   * activity class. An activity left out of this list cannot be injected, because the cast to its
   * injector type fails at runtime.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, ManagerActivity_GeneratedInjector, ContactSupplierActivity_GeneratedInjector, DistributorTrackingActivity_GeneratedInjector, ManagementDriverActivity_GeneratedInjector, ManagementFenceActivity_GeneratedInjector, ManagementLandmarkActivity_GeneratedInjector, NoticeActivity_GeneratedInjector, ProfileEditActivity_GeneratedInjector, ManagementSettingActivity_GeneratedInjector, TrackingShareActivity_GeneratedInjector, TicketActivity_GeneratedInjector, WriteDriverCardActivity_GeneratedInjector, WriteDriverCardNfcActivity_GeneratedInjector, BusinessActivity_GeneratedInjector, DeviceAddActivity_GeneratedInjector, DeviceChangeServiceActivity_GeneratedInjector, DeviceModifyServiceExpiryDateActivity_GeneratedInjector, DeviceMoveActivity_GeneratedInjector, DeviceRenewalActivity_GeneratedInjector, MoveWalletCardActivity_GeneratedInjector, MoveWalletPointActivity_GeneratedInjector, UserAddActivity_GeneratedInjector, UserMoveActivity_GeneratedInjector, UserResetPasswordActivity_GeneratedInjector, DeviceCameraLiveBabelActivity_GeneratedInjector, DeviceCameraLiveExoActivity_GeneratedInjector, DeviceCameraPhotosActivity_GeneratedInjector, DeviceCameraVideosActivity_GeneratedInjector, DeviceCommandActivity_GeneratedInjector, DeviceEditActivity_GeneratedInjector, DeviceHistoryRoutesActivity_GeneratedInjector, DeviceInfoActivity_GeneratedInjector, DeviceNotificationActivity_GeneratedInjector, DevicePlaybackAdvancedActivity_GeneratedInjector, DevicePlaybackBasicActivity_GeneratedInjector, DeviceTrackingAdvancedActivity_GeneratedInjector, DeviceTrackingBasicActivity_GeneratedInjector, DeviceTrackingProfessionalActivity_GeneratedInjector, DeviceServiceNoticeActivity_GeneratedInjector, LoginActivity_GeneratedInjector, MainAdvancedActivity_GeneratedInjector, MainBasicActivity_GeneratedInjector, MainBikeActivity_GeneratedInjector, DemoActivity_GeneratedInjector, MainGalaxyActivity_GeneratedInjector, MainProfessionalActivity_GeneratedInjector, MainSmartActivity_GeneratedInjector, MainUltimateActivity_GeneratedInjector, NotificationSettingActivity_GeneratedInjector, ReportFuelChartActivity_GeneratedInjector, ReportPhotoActivity_GeneratedInjector, ReportSpeedChartActivity_GeneratedInjector, ReportSummaryByDaysActivity_GeneratedInjector, ReportSummaryByDeviceActivity_GeneratedInjector, ReportTemperatureChartActivity_GeneratedInjector, ReportTripDetailActivity_GeneratedInjector, ReportTripListActivity_GeneratedInjector, ManagementDocumentActivity_GeneratedInjector, FavoriteFeatureEditActivity_GeneratedInjector, ManagementRemindActivity_GeneratedInjector, VideoDownloadActivity_GeneratedInjector {
    // Dagger implements this builder for ActivityC. The inherited ActivityComponentBuilder methods
    // take the activity instance before build(). ActivityCBuilderModule binds it inside
    // ActivityRetainedC, and ActivityRetainedC exposes it through
    // ActivityComponentManager.ActivityComponentBuilderEntryPoint. An activity component is
    // therefore always built from its activity's retained component, which must be created first.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * This component survives activity recreation. It is a child of SingletonC through
   * ActivityRetainedCBuilderModule, and its own two builder modules make it the parent of
   * ActivityC and ViewModelC. Each KeyModule records a ViewModel class that Hilt's factory must
   * build, so the default factories can tell Hilt ViewModels apart before any ViewModelC exists.
   * HiltWrapper_ActivityRetainedComponentManager_LifecycleModule backs the lifecycle entry point.
   * HiltWrapper_SavedStateHandleModule adds saved-state bindings that children inherit. The second
   * ExoPlaybackViewModel and ProfileEditViewModel entries use full package names because an
   * imported class already has the same simple name.
   */
  @Subcomponent(
      modules = {
          AccountUltimateViewModel_HiltModules.KeyModule.class,
          AccountViewModel_HiltModules.KeyModule.class,
          AppPrivacyViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BabelLiveGroupViewModel_HiltModules.KeyModule.class,
          BabelLiveViewModel_HiltModules.KeyModule.class,
          BabelPlaybackViewModel_HiltModules.KeyModule.class,
          BusinessMenuViewModel_HiltModules.KeyModule.class,
          ChangeConfigureViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ChangeUsernameViewModel_HiltModules.KeyModule.class,
          CommandSendViewModel_HiltModules.KeyModule.class,
          CommandTemplateViewModel_HiltModules.KeyModule.class,
          ContactSupplierViewModel_HiltModules.KeyModule.class,
          DataLogViewModel_HiltModules.KeyModule.class,
          DemoViewModel_HiltModules.KeyModule.class,
          DepartmentPickerViewModel_HiltModules.KeyModule.class,
          DeviceActionViewModel_HiltModules.KeyModule.class,
          DeviceChangeServiceViewModel_HiltModules.KeyModule.class,
          DeviceEditViewModel_HiltModules.KeyModule.class,
          DeviceHistoryRoutesViewModel_HiltModules.KeyModule.class,
          DeviceIconModalViewModel_HiltModules.KeyModule.class,
          DeviceImportViewModel_HiltModules.KeyModule.class,
          DeviceInfoViewModel_HiltModules.KeyModule.class,
          DeviceListAdvancedViewModel_HiltModules.KeyModule.class,
          DeviceListBasicViewModel_HiltModules.KeyModule.class,
          DeviceListGalaxyViewModel_HiltModules.KeyModule.class,
          DeviceListProfessionalViewModel_HiltModules.KeyModule.class,
          DeviceMarketPickerViewModel_HiltModules.KeyModule.class,
          DeviceModifyServiceExpiryViewModel_HiltModules.KeyModule.class,
          DeviceMoveViewModel_HiltModules.KeyModule.class,
          DeviceNotificationListViewModel_HiltModules.KeyModule.class,
          DevicePickerViewModel_HiltModules.KeyModule.class,
          DevicePlaybackAdvancedViewModel_HiltModules.KeyModule.class,
          DevicePlaybackViewModel_HiltModules.KeyModule.class,
          DeviceRenewalViewModel_HiltModules.KeyModule.class,
          DeviceServiceNoticeViewModel_HiltModules.KeyModule.class,
          DeviceStatusPickerViewModel_HiltModules.KeyModule.class,
          DeviceTrackingAdvancedViewModel_HiltModules.KeyModule.class,
          DeviceTrackingBasicViewModel_HiltModules.KeyModule.class,
          DeviceTrackingProfessionalViewModel_HiltModules.KeyModule.class,
          DeviceTypePickerViewModel_HiltModules.KeyModule.class,
          DialogHandlerImpl_HiltModules.KeyModule.class,
          DialogViewModel_HiltModules.KeyModule.class,
          DistributorTrackingViewModel_HiltModules.KeyModule.class,
          DocumentDetailViewModel_HiltModules.KeyModule.class,
          DocumentListViewModel_HiltModules.KeyModule.class,
          DocumentTypePickerViewModel_HiltModules.KeyModule.class,
          DownloadFileDetailViewModel_HiltModules.KeyModule.class,
          DownloadFileListViewModel_HiltModules.KeyModule.class,
          DownloadTaskDetailViewModel_HiltModules.KeyModule.class,
          DownloadTaskListViewModel_HiltModules.KeyModule.class,
          DownloadVideoViewModel_HiltModules.KeyModule.class,
          DriverDetailModalBottomSheetFragmentViewModel_HiltModules.KeyModule.class,
          DriverListFragmentViewModel_HiltModules.KeyModule.class,
          DriverPickerViewModel_HiltModules.KeyModule.class,
          EmailConfirmModalViewModel_HiltModules.KeyModule.class,
          EventListDeviceViewModel_HiltModules.KeyModule.class,
          EventListTransactionViewModel_HiltModules.KeyModule.class,
          EventOptionPickerViewModel_HiltModules.KeyModule.class,
          ExoLiveGroupViewModel_HiltModules.KeyModule.class,
          ExoLiveViewModel_HiltModules.KeyModule.class,
          ExoPlaybackViewModel_HiltModules.KeyModule.class,
          vn.pelrevex.feature.camera.views.exoPlayback.ExoPlaybackViewModel_HiltModules.KeyModule.class,
          ExoVideoViewModel_HiltModules.KeyModule.class,
          FavoriteFeatureEditViewModel_HiltModules.KeyModule.class,
          FenceDetailViewModel_HiltModules.KeyModule.class,
          FenceListViewModel_HiltModules.KeyModule.class,
          ForgotPasswordViewModel_HiltModules.KeyModule.class,
          FuelChangeViewModel_HiltModules.KeyModule.class,
          FuelChartViewModel_HiltModules.KeyModule.class,
          GovAlertDeviceViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ItemMultiPickerViewModel_HiltModules.KeyModule.class,
          ItemPickerViewModel_HiltModules.KeyModule.class,
          LandmarkDetailViewModel_HiltModules.KeyModule.class,
          LandmarkListViewModel_HiltModules.KeyModule.class,
          LinkEmailViewModel_HiltModules.KeyModule.class,
          LoginScanImeiViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          ManagerViewModel_HiltModules.KeyModule.class,
          MapAdvancedViewModel_HiltModules.KeyModule.class,
          MapBasicViewModel_HiltModules.KeyModule.class,
          MapCommonViewModel_HiltModules.KeyModule.class,
          MapProfessionalViewModel_HiltModules.KeyModule.class,
          MapSmartViewModel_HiltModules.KeyModule.class,
          MoveWalletCardViewModel_HiltModules.KeyModule.class,
          MoveWalletPointViewModel_HiltModules.KeyModule.class,
          NfcVViewModel_HiltModules.KeyModule.class,
          NoticeDetailModalViewModel_HiltModules.KeyModule.class,
          NoticeDetailViewModel_HiltModules.KeyModule.class,
          NoticeListViewModel_HiltModules.KeyModule.class,
          NotificationDetailModalViewModel_HiltModules.KeyModule.class,
          NotificationDetailViewModel_HiltModules.KeyModule.class,
          NotificationSettingViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          PhotoDetailViewModel_HiltModules.KeyModule.class,
          PhotoHistoryViewModel_HiltModules.KeyModule.class,
          PhotoListViewModel_HiltModules.KeyModule.class,
          PhotoPreviewViewModel_HiltModules.KeyModule.class,
          ProfileEditViewModel_HiltModules.KeyModule.class,
          vn.pelrevex.feature.share.bottomSheet.modal.profileEdit.ProfileEditViewModel_HiltModules.KeyModule.class,
          ProfileUpdateModalViewModel_HiltModules.KeyModule.class,
          ProfileUpdateViewModel_HiltModules.KeyModule.class,
          ReminderDetailViewModel_HiltModules.KeyModule.class,
          ReminderListViewModel_HiltModules.KeyModule.class,
          ReminderTypePickerViewModel_HiltModules.KeyModule.class,
          ReportMenuViewModel_HiltModules.KeyModule.class,
          ScanCodeLoginModalViewModel_HiltModules.KeyModule.class,
          ScanImeiViewModel_HiltModules.KeyModule.class,
          SearchDeviceGlobalViewModel_HiltModules.KeyModule.class,
          SettingMenuViewModel_HiltModules.KeyModule.class,
          SpeedChartViewModel_HiltModules.KeyModule.class,
          SummaryByDayViewModel_HiltModules.KeyModule.class,
          SummaryByDeviceViewModel_HiltModules.KeyModule.class,
          SwitchAccountViewModel_HiltModules.KeyModule.class,
          TemperatureChartViewModel_HiltModules.KeyModule.class,
          TicketAddViewModel_HiltModules.KeyModule.class,
          TicketDetailModalBottomSheetViewModel_HiltModules.KeyModule.class,
          TicketDetailViewModel_HiltModules.KeyModule.class,
          TicketListViewModel_HiltModules.KeyModule.class,
          TimeZoneModalViewModel_HiltModules.KeyModule.class,
          TrackingShareViewModel_HiltModules.KeyModule.class,
          TrackingSharingDetailViewModel_HiltModules.KeyModule.class,
          TripDetailViewModel_HiltModules.KeyModule.class,
          TripListDetailViewModel_HiltModules.KeyModule.class,
          TripListViewModel_HiltModules.KeyModule.class,
          UltimateHomeViewModel_HiltModules.KeyModule.class,
          UserAddViewModel_HiltModules.KeyModule.class,
          UserMoveViewModel_HiltModules.KeyModule.class,
          UserResetPasswordViewModel_HiltModules.KeyModule.class,
          UserRoleModalViewModel_HiltModules.KeyModule.class,
          UserTreeListViewModel_HiltModules.KeyModule.class,
          UserTreeModalViewModel_HiltModules.KeyModule.class,
          VlcLiveGroupViewModel_HiltModules.KeyModule.class,
          VlcLiveViewModel_HiltModules.KeyModule.class,
          VlcVideoViewModel_HiltModules.KeyModule.class,
          WeekDayPickerViewModel_HiltModules.KeyModule.class,
          WriteDriverCardViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Dagger implements this builder for ActivityRetainedC. ActivityRetainedCBuilderModule binds
    // it to ActivityRetainedComponentBuilder inside SingletonC. SingletonC hands it out through
    // HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.
    // Hilt's retained component manager uses it to build the component it keeps across recreation,
    // and ActivityC and ViewModelC are then built from that retained instance.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * This component serves an Android service. It is a child of SingletonC through
   * ServiceCBuilderModule, so a service reaches only singleton-level bindings and not any activity
   * or ViewModel bindings. It installs no modules and implements no injector interfaces, so as
   * written no service class receives members injection through it. A service that uses Hilt would
   * need its injector interface listed here.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Dagger implements this builder for ServiceC. ServiceCBuilderModule binds it to
     * ServiceComponentBuilder, and SingletonC hands it out through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint. The inherited methods take the
     * service instance before build(). Each ServiceC is therefore created from the single root
     * component rather than from any activity scope.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          RetrofitModule.class,
          OkHttpClientModule.class,
          DatabaseModule.class,
          StorageModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          PreferencesModule.class,
          MoshiModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, App_GeneratedInjector {
  }

  /**
   * FragmentC installs this module. Naming ViewWithFragmentC under subcomponents makes it a child
   * of FragmentC and makes its Builder injectable there. Installing the module in a different
   * component would re-parent ViewWithFragmentC and change which bindings its views can reach.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, which makes FragmentC a child of each activity component.
   * Every fragment component is therefore tied to one activity object and is discarded with it.
   * The builder it registers is what ActivityC's fragment entry point returns.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * This binding maps Hilt's FragmentComponentBuilder to FragmentC.Builder. It lets Hilt's
     * fragment manager, which works only with the general interface, obtain a builder for this
     * app's fragment component from ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, which makes ViewC a child of the activity component. A view
   * built from an activity context can then reach activity bindings but no fragment bindings. That
   * is why ViewWithFragmentC exists separately, under FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * This binding maps Hilt's ViewComponentBuilder to ViewC.Builder. ActivityC's
     * ViewComponentBuilderEntryPoint can then return it to Hilt's view manager without knowing the
     * concrete component type.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so ViewModelC sits under the retained component rather
   * than under ActivityC. A ViewModel can outlive the activity object that created it. Keeping
   * ViewModelC off ActivityC's branch means a ViewModel never holds bindings that belong to a
   * destroyed activity.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * This binding maps Hilt's ViewModelComponentBuilder to ViewModelC.Builder. Hilt's ViewModel
     * factory can then build a fresh ViewModelC for each requested ViewModel from the retained
     * component.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, which makes ActivityC its child. Each recreated
   * activity object then gets a new ActivityC that still shares the same retained parent and that
   * parent's bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * This binding maps Hilt's ActivityComponentBuilder to ActivityC.Builder. ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint can then return it to Hilt's activity manager, which
     * calls it once per activity instance.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * SingletonC installs this module, which makes ActivityRetainedC a direct child of the root.
   * Retained components can therefore use every singleton binding, and they are created under the
   * single application-wide component.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * This binding maps Hilt's ActivityRetainedComponentBuilder to ActivityRetainedC.Builder. The
     * retained component manager can then obtain it from SingletonC through the retained-builder
     * entry point that SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC installs this module, which makes ServiceC a direct child of the root. A service
   * therefore never depends on an activity or retained scope, since those branches sit beside
   * ServiceC, not above it.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * This binding maps Hilt's ServiceComponentBuilder to ServiceC.Builder. SingletonC's
     * ServiceComponentBuilderEntryPoint can then hand it to Hilt's service manager, which passes
     * the service instance and then builds the component.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
