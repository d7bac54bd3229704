/*
 * Builds the app's view models for ViewModelProvider from one process-wide factory. getInstance
 * hands out a single shared instance holding the Application. create walks a fixed chain of 56
 * class checks and builds the first match with that Application and a new BaseModel, so no two
 * view models share a model instance. A class that no branch matches ends in
 * IllegalArgumentException, so every view model obtained here needs its own branch and an
 * (Application, BaseModel) constructor.
 */
package com.dravonix.hoslam.base;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravonix.hoslam.devactivator.viewmodel.DevActivatingViewModel;
import com.dravonix.hoslam.devactivator.viewmodel.DevActivatorViewModel;
import com.dravonix.hoslam.devshare.AddShareViewModel;
import com.dravonix.hoslam.devshare.DevShareViewModel;
import com.dravonix.hoslam.devtimedtask.viewmodel.LocalTimerEditingViewModel;
import com.dravonix.hoslam.devtimedtask.viewmodel.LocalTimerViewModel;
import com.dravonix.hoslam.devtimedtask.viewmodel.TimedTaskEditingViewModel;
import com.dravonix.hoslam.devtimedtask.viewmodel.TimedTaskViewModel;
import com.dravonix.hoslam.devupgrade.DevUpgradeViewModel;
import com.dravonix.hoslam.feedback.AddFeedbackViewModel;
import com.dravonix.hoslam.feedback.FeedbackDialogViewModel;
import com.dravonix.hoslam.feedback.FeedbackManagerViewModel;
import com.dravonix.hoslam.home.viewmodel.AddHomeMemberViewModel;
import com.dravonix.hoslam.home.viewmodel.CreateHomeViewModel;
import com.dravonix.hoslam.home.viewmodel.HomeInfoViewModel;
import com.dravonix.hoslam.home.viewmodel.HomeLocationViewModel;
import com.dravonix.hoslam.home.viewmodel.HomeManagementViewModel;
import com.dravonix.hoslam.home.viewmodel.HomeMemberInfoViewModel;
import com.dravonix.hoslam.home.viewmodel.HomeViewModel;
import com.dravonix.hoslam.home.viewmodel.JoinAHomeViewModel;
import com.dravonix.hoslam.home.viewmodel.MainViewModel;
import com.dravonix.hoslam.ipc.viewmodel.DigitalVerificationCodeViewModel;
import com.dravonix.hoslam.ipc.viewmodel.GestureVerificationCodeViewModel;
import com.dravonix.hoslam.ipc.viewmodel.IPCAvoidanceSettingViewModel;
import com.dravonix.hoslam.ipc.viewmodel.IPCFunctionSettingViewModel;
import com.dravonix.hoslam.ipc.viewmodel.IPCLivePhotoSettingViewModel;
import com.dravonix.hoslam.ipc.viewmodel.IPCLiveVideoSettingViewModel;
import com.dravonix.hoslam.ipc.viewmodel.IPCPrivacyPolicyViewModel;
import com.dravonix.hoslam.ipc.viewmodel.IPCRunningTipSettingViewModel;
import com.dravonix.hoslam.ipc.viewmodel.IPCSecuritySettingViewModel;
import com.dravonix.hoslam.ipc.viewmodel.IPCViewModel;
import com.dravonix.hoslam.msg.viewmodel.MessagePushSettingViewModel;
import com.dravonix.hoslam.msg.viewmodel.MessageViewModel;
import com.dravonix.hoslam.sweeper.SweeperViewModel;
import com.dravonix.hoslam.sweeper.eslam.SweeperViewModel4Eslam;
import com.dravonix.hoslam.sweeper.expand.SweeperExpandViewModel;
import com.dravonix.hoslam.sweeper.floor.viewmodel.MultiFloorEditingViewModel;
import com.dravonix.hoslam.sweeper.floor.viewmodel.MultiFloorManagementViewModel;
import com.dravonix.hoslam.sweeper.info.DevInfoViewModel;
import com.dravonix.hoslam.sweeper.point.SweeperPointEditingViewModel;
import com.dravonix.hoslam.sweeper.record.viewmodel.DevErrorRecordViewModel;
import com.dravonix.hoslam.sweeper.record.viewmodel.DevRecordDetailViewModel;
import com.dravonix.hoslam.sweeper.record.viewmodel.RecordListViewModel;
import com.dravonix.hoslam.sweeper.restrictedsetting.SweeperRestrictedSettingViewModel;
import com.dravonix.hoslam.sweeper.roomediting.SweeperRoomEditingViewModel;
import com.dravonix.hoslam.sweeper.timer.SweeperTimerEditingViewModel;
import com.dravonix.hoslam.sweeper.voicepackage.VoiceAndLanguageViewModel;
import com.dravonix.hoslam.sweeper.zone.SweeperZoneEditingViewModel;
import com.dravonix.hoslam.user.viewmodel.ConfirmVerifyCodeViewModel;
import com.dravonix.hoslam.user.viewmodel.CountryOrAreaViewModel;
import com.dravonix.hoslam.user.viewmodel.LoginWithPasswordViewModel;
import com.dravonix.hoslam.user.viewmodel.LoginWithVerifyCodeViewModel;
import com.dravonix.hoslam.user.viewmodel.PasswordSettingViewModel;
import com.dravonix.hoslam.user.viewmodel.RegisterViewModel;
import com.dravonix.hoslam.user.viewmodel.TimeZoneViewModel;
import com.dravonix.hoslam.user.viewmodel.UserCenterViewModel;

/**
 * Overrides create(Class), so requests through it use the two-argument constructors below rather
 * than the parent's no-argument instantiation.
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * volatile makes the double-checked write in getInstance publish a fully built factory to
     * other threads. The lint warning is silenced because the field holds the Application, which
     * lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory instance;

    /**
     * Passed to every view model and used to build each one's BaseModel.
     */
    private final Application application;

    /**
     * Private, so instances come only from getInstance.
     */
    private ViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * Only the first call's application is stored; later calls return the same factory whatever
     * they pass.
     */
    public static ViewModelFactory getInstance(final Application application){

        // The outer check skips the lock once the factory exists. The inner check stops two
        // threads that both saw null from each building a factory.
        if (null == instance){
            synchronized (ViewModelFactory.class){
                if (null == instance){
                    instance = new ViewModelFactory(application);
                }
            }
        }
        return instance;
    }

    /**
     * The test modelClass.isAssignableFrom(X) holds when X is modelClass or a subtype of it, so a
     * request matches the first listed X that is the requested class or extends it. Order
     * therefore matters between related classes: if B extends A and B is listed first, a request
     * for A returns a B. The (T) casts are unchecked, but they hold because a matching X is a
     * subtype of modelClass.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // An exact request for HomeViewModel returns at the first check. A class listed later
        // costs one isAssignableFrom call per earlier branch, and an unlisted one fails all 56
        // checks before the throw.
        if (modelClass.isAssignableFrom(HomeViewModel.class)){
            // Each branch builds a new BaseModel from the application, so no BaseModel instance is
            // shared between view models.
            return (T) new HomeViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(MainViewModel.class)){
            // MainViewModel and UserCenterViewModel sit among the home.viewmodel classes. Their
            // position matters only if one of them is a subtype of a class listed later.
            return (T) new MainViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(UserCenterViewModel.class)){
            return (T) new UserCenterViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(HomeManagementViewModel.class)){
            return (T) new HomeManagementViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(CreateHomeViewModel.class)){
            return (T) new CreateHomeViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(JoinAHomeViewModel.class)){
            return (T) new JoinAHomeViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(HomeInfoViewModel.class)){
            return (T) new HomeInfoViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(HomeLocationViewModel.class)){
            return (T) new HomeLocationViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(HomeMemberInfoViewModel.class)){
            return (T) new HomeMemberInfoViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(AddHomeMemberViewModel.class)){
            return (T) new AddHomeMemberViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(DevActivatorViewModel.class)){
            // The devactivator view models come first, followed by the two devshare ones; each
            // gets the same application and a new model.
            return (T) new DevActivatorViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(DevActivatingViewModel.class)){
            return (T) new DevActivatingViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(DevShareViewModel.class)){
            return (T) new DevShareViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(AddShareViewModel.class)){
            return (T) new AddShareViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(TimedTaskEditingViewModel.class)){
            // The devtimedtask pairs are listed in opposite orders: TimedTaskEditingViewModel
            // comes before TimedTaskViewModel, but LocalTimerViewModel comes before
            // LocalTimerEditingViewModel. If an editing class extended its partner, a request for
            // TimedTaskViewModel would return the editing class, while the local timer pair would
            // resolve each request to its own class.
            return (T) new TimedTaskEditingViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(TimedTaskViewModel.class)){
            return (T) new TimedTaskViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(LocalTimerViewModel.class)){
            return (T) new LocalTimerViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(LocalTimerEditingViewModel.class)){
            return (T) new LocalTimerEditingViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(FeedbackManagerViewModel.class)){
            // Three feedback view models follow, then the two from msg.viewmodel.
            return (T) new FeedbackManagerViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(FeedbackDialogViewModel.class)){
            return (T) new FeedbackDialogViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(AddFeedbackViewModel.class)){
            return (T) new AddFeedbackViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(MessageViewModel.class)){
            return (T) new MessageViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(MessagePushSettingViewModel.class)){
            return (T) new MessagePushSettingViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(ConfirmVerifyCodeViewModel.class)){
            // This is the user.viewmodel run for verify codes, password setting, registration, the
            // two login paths, country or area, and time zone.
            return (T) new ConfirmVerifyCodeViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(PasswordSettingViewModel.class)){
            return (T) new PasswordSettingViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(RegisterViewModel.class)){
            return (T) new RegisterViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(LoginWithPasswordViewModel.class)){
            return (T) new LoginWithPasswordViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(LoginWithVerifyCodeViewModel.class)){
            return (T) new LoginWithVerifyCodeViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(CountryOrAreaViewModel.class)){
            return (T) new CountryOrAreaViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(TimeZoneViewModel.class)) {
            return (T) new TimeZoneViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(SweeperViewModel.class)) {
            // SweeperViewModel comes before SweeperViewModel4Eslam. If the second extended the
            // first, this parent-first order would keep both requests exact. A request for
            // SweeperViewModel matches its own branch at once. A request for
            // SweeperViewModel4Eslam fails the SweeperViewModel test, because a parent is not
            // assignable to its subclass, and then matches its own branch.
            return (T) new SweeperViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(SweeperViewModel4Eslam.class)) {
            return (T) new SweeperViewModel4Eslam(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(SweeperRestrictedSettingViewModel.class)) {
            // The restricted setting, room editing, zone editing, point editing and expand view
            // models each come from their own sweeper subpackage.
            return (T) new SweeperRestrictedSettingViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(SweeperRoomEditingViewModel.class)) {
            return (T) new SweeperRoomEditingViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(SweeperZoneEditingViewModel.class)) {
            return (T) new SweeperZoneEditingViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(SweeperPointEditingViewModel.class)) {
            return (T) new SweeperPointEditingViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(SweeperExpandViewModel.class)) {
            return (T) new SweeperExpandViewModel(application, new BaseModel(application));
        }
        else if (modelClass.isAssignableFrom(SweeperTimerEditingViewModel.class)) {
            // The brace layout around this branch and the next differs from the rest, but the
            // else-if chain is unbroken.
            return (T) new SweeperTimerEditingViewModel(application, new BaseModel(application));
        }
        else if (modelClass.isAssignableFrom(DevInfoViewModel.class)) {
            // DevInfoViewModel and VoiceAndLanguageViewModel come from the sweeper subpackages
            // info and voicepackage.
            return (T) new DevInfoViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(VoiceAndLanguageViewModel.class)) {
            return (T) new VoiceAndLanguageViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(RecordListViewModel.class)) {
            // Three record view models from sweeper.record.viewmodel come here, then the
            // devupgrade one.
            return (T) new RecordListViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(DevRecordDetailViewModel.class)) {
            return (T) new DevRecordDetailViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(DevErrorRecordViewModel.class)) {
            return (T) new DevErrorRecordViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(DevUpgradeViewModel.class)) {
            return (T) new DevUpgradeViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(MultiFloorManagementViewModel.class)) {
            // The floor management and editing view models come from sweeper.floor.viewmodel.
            return (T) new MultiFloorManagementViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(MultiFloorEditingViewModel.class)) {
            return (T) new MultiFloorEditingViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(IPCViewModel.class)) {
            // The ipc.viewmodel block closes the chain; a class added below it is checked last,
            // after all 56 existing tests.
            return (T) new IPCViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(IPCFunctionSettingViewModel.class)) {
            return (T) new IPCFunctionSettingViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(IPCAvoidanceSettingViewModel.class)) {
            return (T) new IPCAvoidanceSettingViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(IPCLivePhotoSettingViewModel.class)) {
            return (T) new IPCLivePhotoSettingViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(IPCLiveVideoSettingViewModel.class)) {
            return (T) new IPCLiveVideoSettingViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(IPCRunningTipSettingViewModel.class)) {
            return (T) new IPCRunningTipSettingViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(IPCSecuritySettingViewModel.class)) {
            return (T) new IPCSecuritySettingViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(GestureVerificationCodeViewModel.class)) {
            // These two verification code view models come from ipc.viewmodel. They are separate
            // from ConfirmVerifyCodeViewModel in user.viewmodel, which is checked much earlier.
            return (T) new GestureVerificationCodeViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(DigitalVerificationCodeViewModel.class)) {
            return (T) new DigitalVerificationCodeViewModel(application, new BaseModel(application));
        } else if (modelClass.isAssignableFrom(IPCPrivacyPolicyViewModel.class)) {
            // This is the 56th and last branch; an exact request for this class runs 55 earlier
            // checks first.
            return (T) new IPCPrivacyPolicyViewModel(application, new BaseModel(application));
        }
        // Reached when no branch matches; the message carries modelClass.getName(), the fully
        // qualified name of the requested class. A view model added to the app without a branch
        // here fails on its first request through this factory, not at build time.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
