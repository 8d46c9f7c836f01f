/*
 * Points requests at the ServerUrl.HTTP host with an empty path and form-encoded bodies. Each
 * request URL is therefore the host followed by the request's own API path.
 */
package com.nordevex.medical.http.model;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;
import com.nordevex.medical.network.ServerUrl;

/**
 *    desc   : 服务器环境配置
 */
public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return ServerUrl.HTTP;
    }

    @Override
    public String getPath() {
        return "";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
