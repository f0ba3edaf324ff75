/*
 * Fills a module with the shared helper definitions: PreferenceUtil, GoogleUtil, ScanningUtil and
 * BluetoothUtil as singletons, and RateControl and OwnNetworkUtil as factories. Every entry
 * follows the same steps. It builds a BeanDefinition pairing the type with its definition body
 * from the CommonModuleKt$commonModule$1$N classes, derives the lookup key from type, name and
 * root scope qualifier, wraps the definition in an instance factory and declares it on the module.
 * Singletons are also queued for creation at start when the module's createdAtStart flag is set.
 */
package com.fenromex.spycam.di;

import F3.BeanDefinition;
import F3.Kind;

import H3.FactoryInstanceFactory;
import H3.SingleInstanceFactory;

import J3.Module;

import L3.Qualifier;

import M3.Qualifiers;

import R2.Unit;

import com.fenromex.spycam.util.BluetoothUtil;
import com.fenromex.spycam.util.GoogleUtil;
import com.fenromex.spycam.util.OwnNetworkUtil;
import com.fenromex.spycam.util.PreferenceUtil;
import com.fenromex.spycam.util.RateControl;
import com.fenromex.spycam.util.ScanningUtil;

import d3.Function1;

import e3.Intrinsics;
import e3.Lambda;
import e3.Reflection;

import j2.KeyBuilder;

final class CommonModuleKt$commonModule$1 extends Lambda implements Function1 {
    public static final CommonModuleKt$commonModule$1 INSTANCE = new CommonModuleKt$commonModule$1();

    public CommonModuleKt$commonModule$1() {
        super(1);
    }

    /**
     * Untyped entry point used by the module builder. It forwards to the typed invoke and returns
     * Unit because the block only mutates the module.
     */
    @Override
    public Object invoke(Object module) {
        invoke((Module) module);
        return Unit.INSTANCE;
    }

    public final void invoke(Module $this$module) {
        Intrinsics.checkNotNullParameter("$this$module", $this$module);
        // This single Kind value serves all four singleton entries below. The last two entries
        // switch to Kind.Factory.
        Kind kind = Kind.Singleton;
        Qualifier emptyQualifier = Qualifiers.ROOT;
        // The root qualifier fills the scope slot, and the null third argument means the entry has
        // no name, so PreferenceUtil is registered by type alone.
        BeanDefinition beanDefinition = new BeanDefinition(emptyQualifier, Reflection.getOrCreateKotlinClass(PreferenceUtil.class), null, CommonModuleKt$commonModule$1$1.INSTANCE, kind);
        // The key is built from the same type, null name and scope qualifier as the definition
        // above, so key and definition describe the same entry.
        String instanceFactory = KeyBuilder.createKey(Reflection.getOrCreateKotlinClass(PreferenceUtil.class), null, emptyQualifier);
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory(beanDefinition);
        $this$module.declare(instanceFactory, singleInstanceFactory, false);
        // Only singleton factories are added to createdAtStartSet. The two factory entries further
        // down never are, so they are always built on demand.
        if ($this$module.createdAtStart) {
            $this$module.createdAtStartSet.add(singleInstanceFactory);
        }
        // The GoogleUtil definition body runs only when GoogleUtil is resolved, not here, so its
        // Context and PreferenceUtil dependencies are not looked up during declaration.
        Qualifier root2 = Qualifiers.ROOT;
        BeanDefinition beanDefinition2 = new BeanDefinition(root2, Reflection.getOrCreateKotlinClass(GoogleUtil.class), null, CommonModuleKt$commonModule$1$2.INSTANCE, kind);
        String instanceFactory2 = KeyBuilder.createKey(Reflection.getOrCreateKotlinClass(GoogleUtil.class), null, root2);
        SingleInstanceFactory singleInstanceFactory2 = new SingleInstanceFactory(beanDefinition2);
        $this$module.declare(instanceFactory2, singleInstanceFactory2, false);
        if ($this$module.createdAtStart) {
            $this$module.createdAtStartSet.add(singleInstanceFactory2);
        }
        // ScanningUtil is a singleton that captures one RateControl from the factory entry
        // declared further down.
        Qualifier root3 = Qualifiers.ROOT;
        BeanDefinition beanDefinition3 = new BeanDefinition(root3, Reflection.getOrCreateKotlinClass(ScanningUtil.class), null, CommonModuleKt$commonModule$1$3.INSTANCE, kind);
        String instanceFactory3 = KeyBuilder.createKey(Reflection.getOrCreateKotlinClass(ScanningUtil.class), null, root3);
        SingleInstanceFactory singleInstanceFactory3 = new SingleInstanceFactory(beanDefinition3);
        $this$module.declare(instanceFactory3, singleInstanceFactory3, false);
        if ($this$module.createdAtStart) {
            $this$module.createdAtStartSet.add(singleInstanceFactory3);
        }
        Qualifier root4 = Qualifiers.ROOT;
        BeanDefinition beanDefinition4 = new BeanDefinition(root4, Reflection.getOrCreateKotlinClass(BluetoothUtil.class), null, CommonModuleKt$commonModule$1$4.INSTANCE, kind);
        String instanceFactory4 = KeyBuilder.createKey(Reflection.getOrCreateKotlinClass(BluetoothUtil.class), null, root4);
        SingleInstanceFactory singleInstanceFactory4 = new SingleInstanceFactory(beanDefinition4);
        $this$module.declare(instanceFactory4, singleInstanceFactory4, false);
        if ($this$module.createdAtStart) {
            $this$module.createdAtStartSet.add(singleInstanceFactory4);
        }
        // From here on, entries use Kind.Factory with FactoryInstanceFactory. Each resolution runs
        // the definition body again and returns a new object.
        Kind kind2 = Kind.Factory;
        Qualifier emptyQualifier2 = Qualifiers.ROOT;
        BeanDefinition beanDefinition5 = new BeanDefinition(emptyQualifier2, Reflection.getOrCreateKotlinClass(RateControl.class), null, CommonModuleKt$commonModule$1$5.INSTANCE, kind2);
        String instanceFactory5 = KeyBuilder.createKey(Reflection.getOrCreateKotlinClass(RateControl.class), null, emptyQualifier2);
        FactoryInstanceFactory factoryInstanceFactory = new FactoryInstanceFactory(beanDefinition5);
        $this$module.declare(instanceFactory5, factoryInstanceFactory, false);
        Kind kind3 = Kind.Factory;
        Qualifier emptyQualifier3 = Qualifiers.ROOT;
        // OwnNetworkUtil needs MyApiService, which this module does not declare; the network
        // module provides it.
        BeanDefinition beanDefinition6 = new BeanDefinition(emptyQualifier3, Reflection.getOrCreateKotlinClass(OwnNetworkUtil.class), null, CommonModuleKt$commonModule$1$6.INSTANCE, kind3);
        String instanceFactory6 = KeyBuilder.createKey(Reflection.getOrCreateKotlinClass(OwnNetworkUtil.class), null, emptyQualifier3);
        FactoryInstanceFactory factoryInstanceFactory2 = new FactoryInstanceFactory(beanDefinition6);
        $this$module.declare(instanceFactory6, factoryInstanceFactory2, false);
    }
}
