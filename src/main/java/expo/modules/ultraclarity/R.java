package expo.modules.ultraclarity;

public final class R {
  private R() {}
}
