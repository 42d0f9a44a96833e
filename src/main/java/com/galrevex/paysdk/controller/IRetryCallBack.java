package com.galrevex.paysdk.controller;

/**
 * 支付失败时由 IPayListener.retry 交给游戏的对象,游戏保存它以便重试支付
 */
public interface IRetryCallBack {
}
