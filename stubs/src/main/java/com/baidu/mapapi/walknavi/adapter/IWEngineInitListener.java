// Stand-in for the Baidu walking-navigation engine listener (own code written from its callers).
package com.baidu.mapapi.walknavi.adapter;

public interface IWEngineInitListener {
    void engineInitSuccess();

    void engineInitFail();
}
