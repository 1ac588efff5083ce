package com.elnora.ydh.agents.data.bean.base;

/**
 * 接口响应
 */
public class MResponse {
}
