package app.ui.base;

import dev.ayoub.millionare.ui.cheque.CheckFragment;

/**
 * Implemented by the object d() returns; injects a CheckFragment's members.
 */
public interface CheckFragmentInjector {
  void inject(CheckFragment checkFragment);
}
