/*
 * A one-argument Kotlin function that ignores its String and returns Unit. It still throws when
 * given null, and the cast fails for an argument that is not a String.
 */
package com.fenromex.spycam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpStringAction extends Lambda implements Function1 {
  public static final NoOpStringAction instance = new NoOpStringAction();

  public NoOpStringAction() {
    super(1);
  }

  @Override
  public final Object invoke(Object obj) {
    Intrinsics.checkNotNullParameter((String) obj, "it");
    return Unit.INSTANCE;
  }
}
