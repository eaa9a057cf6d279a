/*
 * Declares the dependency-injection component tree for the app, as Dagger components and
 * subcomponents linked by Hilt's standard component interfaces. SingletonC is the root; each
 * "...CBuilderModule" names one subcomponent as a child of whichever component installs it, and
 * binds that child's builder to Hilt's generic builder type. The resulting chain is SingletonC to
 * ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to
 * FragmentC and ViewC, and FragmentC to ViewWithFragmentC. Hilt's component managers reach each
 * child builder through entry-point interfaces on the parent, so a parent must exist before any
 * child can be built.
 */
package com.brivovik;

import com.brivovik.activity.main.BrivovikMainActivityBrivovik_GeneratedInjector;
import com.brivovik.activity.main.PersonalSpaceActivityBrivovik_GeneratedInjector;
import com.brivovik.base.ContainerActivity_GeneratedInjector;
import com.brivovik.views.card.CardCreateActivity_GeneratedInjector;
import com.brivovik.views.card.CardCreateViewModel_HiltModules;
import com.brivovik.views.card.CardFragmentViewModel_HiltModules;
import com.brivovik.views.card.CardFragment_GeneratedInjector;
import com.brivovik.views.card.CardPersonCreatePayActivity_GeneratedInjector;
import com.brivovik.views.card.CardPersonCreatePayViewModel_HiltModules;
import com.brivovik.views.card.CardRechargeActivity_GeneratedInjector;
import com.brivovik.views.card.CardRechargeViewModel_HiltModules;
import com.brivovik.views.card.CardTradeDetailActivity_GeneratedInjector;
import com.brivovik.views.card.CardTradeDetailViewModel_HiltModules;
import com.brivovik.views.card.CardUpdateActivity_GeneratedInjector;
import com.brivovik.views.card.CardUpdateViewModel_HiltModules;
import com.brivovik.views.notice.NoticeClassifyActivity_GeneratedInjector;
import com.brivovik.views.notice.NoticeClassifyViewModel_HiltModules;
import com.brivovik.views.notice.NoticeListViewModel_HiltModules;
import com.brivovik.views.notice.NoticeListctivity_GeneratedInjector;
import com.brivovik.views.project.ProjectCallBackDetailViewModel_HiltModules;
import com.brivovik.views.project.ProjectCallbackDetailActivity_GeneratedInjector;
import com.brivovik.views.project.ProjectErrorCallBackActivity_GeneratedInjector;
import com.brivovik.views.project.ProjectErrorCallBackViewModel_HiltModules;
import com.brivovik.views.project.ProjectFragmentViewModel_HiltModules;
import com.brivovik.views.project.ProjectFragment_GeneratedInjector;
import com.brivovik.views.project.ProjectHistoryCallBackActivity_GeneratedInjector;
import com.brivovik.views.project.ProjectHistoryCallBackViewModel_HiltModules;
import com.brivovik.views.project.ProjectTradeRecordActivity_GeneratedInjector;
import com.brivovik.views.project.ProjectTradeRecordDetailActivity_GeneratedInjector;
import com.brivovik.views.project.ProjectTradeRecordDetailViewModel_HiltModules;
import com.brivovik.views.project.ProjectTradeRecordViewModel_HiltModules;
import com.brivovik.views.project.ProjectTransDetailActivity_GeneratedInjector;
import com.brivovik.views.project.ProjectTransDetailViewModel_HiltModules;
import com.brivovik.views.team.account.TeamAccountActivity_GeneratedInjector;
import com.brivovik.views.team.account.TeamAccountRechargeActivity_GeneratedInjector;
import com.brivovik.views.team.account.TeamAccountRechargeViewModel_HiltModules;
import com.brivovik.views.team.account.TeamAccountViewModel_HiltModules;
import com.brivovik.views.team.account.bill.TeamAccountBillDetailActivity_GeneratedInjector;
import com.brivovik.views.team.account.bill.TeamAccountBillDetailViewModel_HiltModules;
import com.brivovik.views.team.account.bill.TeamAccountBillListActivity_GeneratedInjector;
import com.brivovik.views.team.account.bill.TeamAccountBillListViewModel_HiltModules;
import com.brivovik.views.team.account.order.TeamAccountOrderDetailActivity_GeneratedInjector;
import com.brivovik.views.team.account.order.TeamAccountOrderDetailViewModel_HiltModules;
import com.brivovik.views.team.account.order.TeamAccountOrderListActivity_GeneratedInjector;
import com.brivovik.views.team.account.order.TeamAccountOrderListViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace that groups the nested component and module types; nothing in it
 * holds state of its own.
 */
public final class MyApplication_HiltComponents {
  /**
   * Keeps the namespace class from being instantiated, since only its nested types are used.
   */
  private MyApplication_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          MyApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MyApplication_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Component that outlives activity recreation and parents both ActivityC and ViewModelC. It
   * holds one KeyModule per view model, 21 in all, which tell the view-model factory which classes
   * it may build. Each KeyModule here has a BindsModule of the same view model in ViewModelC; a
   * view model added to only one of the two lists cannot be created through the factory.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          CardFragmentViewModel_HiltModules.KeyModule.class,
          CardCreateViewModel_HiltModules.KeyModule.class,
          CardPersonCreatePayViewModel_HiltModules.KeyModule.class,
          CardRechargeViewModel_HiltModules.KeyModule.class,
          CardTradeDetailViewModel_HiltModules.KeyModule.class,
          CardUpdateViewModel_HiltModules.KeyModule.class,
          NoticeClassifyViewModel_HiltModules.KeyModule.class,
          NoticeListViewModel_HiltModules.KeyModule.class,
          ProjectErrorCallBackViewModel_HiltModules.KeyModule.class,
          ProjectHistoryCallBackViewModel_HiltModules.KeyModule.class,
          ProjectFragmentViewModel_HiltModules.KeyModule.class,
          ProjectCallBackDetailViewModel_HiltModules.KeyModule.class,
          ProjectTradeRecordViewModel_HiltModules.KeyModule.class,
          ProjectTradeRecordDetailViewModel_HiltModules.KeyModule.class,
          ProjectTransDetailViewModel_HiltModules.KeyModule.class,
          TeamAccountViewModel_HiltModules.KeyModule.class,
          TeamAccountRechargeViewModel_HiltModules.KeyModule.class,
          TeamAccountBillListViewModel_HiltModules.KeyModule.class,
          TeamAccountBillDetailViewModel_HiltModules.KeyModule.class,
          TeamAccountOrderListViewModel_HiltModules.KeyModule.class,
          TeamAccountOrderDetailViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder that Hilt's activity-retained manager obtains through the root's entry point; the
    // @Binds in ActivityRetainedCBuilderModule exposes it under the generic
    // ActivityRetainedComponentBuilder type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installing this module in SingletonC is what makes ActivityRetainedC a child of the root.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets code that requests the generic ActivityRetainedComponentBuilder receive this
     * subcomponent's builder without naming the concrete class.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Per-activity component. It gains one inject method from each activity injector interface it
   * implements, 22 in all, so an activity missing from this list has no inject method here. Its
   * modules supply activity-level bindings and the default view-model factories, and make
   * FragmentC and ViewC its children. Its entry points let the fragment and view managers fetch
   * those child builders from a live activity component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements CardCreateActivity_GeneratedInjector,
      CardPersonCreatePayActivity_GeneratedInjector,
      CardRechargeActivity_GeneratedInjector,
      CardTradeDetailActivity_GeneratedInjector,
      CardUpdateActivity_GeneratedInjector,
      NoticeClassifyActivity_GeneratedInjector,
      NoticeListctivity_GeneratedInjector,
      ProjectErrorCallBackActivity_GeneratedInjector,
      ProjectHistoryCallBackActivity_GeneratedInjector,
      ProjectCallbackDetailActivity_GeneratedInjector,
      ProjectTradeRecordActivity_GeneratedInjector,
      ProjectTradeRecordDetailActivity_GeneratedInjector,
      ProjectTransDetailActivity_GeneratedInjector,
      TeamAccountActivity_GeneratedInjector,
      TeamAccountRechargeActivity_GeneratedInjector,
      TeamAccountBillListActivity_GeneratedInjector,
      TeamAccountBillDetailActivity_GeneratedInjector,
      TeamAccountOrderListActivity_GeneratedInjector,
      TeamAccountOrderDetailActivity_GeneratedInjector,
      ContainerActivity_GeneratedInjector,
      BrivovikMainActivityBrivovik_GeneratedInjector,
      PersonalSpaceActivityBrivovik_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder reached through ActivityRetainedC's ActivityComponentBuilderEntryPoint, so an
    // activity component is always built beneath an activity-retained one.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC rather than the root, which ties each ActivityC to the lifetime
   * of its activity-retained parent.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes the ActivityC builder as the generic ActivityComponentBuilder that the activity
     * manager asks for.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Component that Hilt's view-model factory builds when it creates a view model. Each BindsModule
   * supplies one view model, 21 in all, matching the KeyModules in ActivityRetainedC one for one,
   * and the factory module gathers them for lookup by class. Because ViewModelC is a child of
   * ActivityRetainedC, its view models can inject bindings from that parent and from the root.
   */
  @Subcomponent(
      modules = {
          CardCreateViewModel_HiltModules.BindsModule.class,
          CardFragmentViewModel_HiltModules.BindsModule.class,
          CardPersonCreatePayViewModel_HiltModules.BindsModule.class,
          CardRechargeViewModel_HiltModules.BindsModule.class,
          CardTradeDetailViewModel_HiltModules.BindsModule.class,
          CardUpdateViewModel_HiltModules.BindsModule.class,
          NoticeClassifyViewModel_HiltModules.BindsModule.class,
          NoticeListViewModel_HiltModules.BindsModule.class,
          ProjectCallBackDetailViewModel_HiltModules.BindsModule.class,
          ProjectErrorCallBackViewModel_HiltModules.BindsModule.class,
          ProjectFragmentViewModel_HiltModules.BindsModule.class,
          ProjectHistoryCallBackViewModel_HiltModules.BindsModule.class,
          ProjectTradeRecordViewModel_HiltModules.BindsModule.class,
          ProjectTradeRecordDetailViewModel_HiltModules.BindsModule.class,
          ProjectTransDetailViewModel_HiltModules.BindsModule.class,
          TeamAccountViewModel_HiltModules.BindsModule.class,
          TeamAccountRechargeViewModel_HiltModules.BindsModule.class,
          TeamAccountBillListViewModel_HiltModules.BindsModule.class,
          TeamAccountBillDetailViewModel_HiltModules.BindsModule.class,
          TeamAccountOrderListViewModel_HiltModules.BindsModule.class,
          TeamAccountOrderDetailViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder obtained through ViewModelCBuilderModule; the factory uses it to create a fresh
    // ViewModelC for each view model it builds.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, so ViewModelC is its child and never a child of ActivityC.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Exposes the ViewModelC builder as the generic ViewModelComponentBuilder type.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Service component with no modules or injector interfaces of its own, so its bindings come only
   * from SingletonC, its parent.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Builder reached through the root's ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC, which places services directly under the root rather than under any
   * activity component.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes the ServiceC builder as the generic ServiceComponentBuilder the service manager asks
     * for.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * View component with no modules of its own; as a child of ActivityC it can inject
   * activity-level and wider bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder reached through ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, so a ViewC can be built only once an activity component exists.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Exposes the ViewC builder as the generic ViewComponentBuilder type.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * View component for views tied to a fragment; as a child of FragmentC it can also inject
   * fragment-level bindings, which a ViewC cannot.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder reached through FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in FragmentC, which puts fragment-hosted views one level below the fragment
   * component.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the ViewWithFragmentC builder as the generic ViewWithFragmentComponentBuilder type.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Per-fragment component, a child of ActivityC. It gains inject methods only for the two
   * fragments whose injector interfaces it implements. Its
   * DefaultViewModelFactories.FragmentEntryPoint gives fragments their view-model factory, and its
   * module makes ViewWithFragmentC its child.
   */
  @Subcomponent(
      modules = MyApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements CardFragment_GeneratedInjector,
      ProjectFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Builder reached through ActivityC's FragmentComponentBuilderEntryPoint, so a fragment
     * component is always built beneath its activity's component.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, which makes FragmentC its child.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Exposes the FragmentC builder as the generic FragmentComponentBuilder the fragment manager
     * asks for.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }
}
