package app.tasks;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

/**
 * Обёртка над Closeable с привязкой к [androidx.lifecycle.Lifecycle]. Позволяет при
 * уничтожении жизненного цикла вызывать метод [close].
 */
public interface CloseOnDestroy extends Closeable, LifecycleObserver {

  /**
   * Освобождает используемые ресурсы. Вызов данного метода сигнализирует о завершении работы с
   * экземпляром данного класса.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  @Override
  void close();
}
