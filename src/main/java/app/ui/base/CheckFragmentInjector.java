package app.ui.base;

import dev.ayoub.millionare.ui.cheque.CheckFragment;

/**
 * Implemented by the object generatedComponent() returns; injects a CheckFragment's members.
 */
public interface CheckFragmentInjector {
  void inject(CheckFragment checkFragment);
}
