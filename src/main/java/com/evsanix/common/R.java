package com.evsanix.common;

public final class R {
  private R(){}
}
