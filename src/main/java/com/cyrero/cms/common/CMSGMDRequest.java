/*
 * Plain data holder that pairs an int GMD request id and a long CMS request id with two Long
 * values, coId and snCode. The two Long values start at zero rather than null.
 */
package com.cyrero.cms.common;

public class CMSGMDRequest {

    private int _gmdRequestId;
    private long _cmsRequestId;
    /**
     * Defaults to zero, but the setters accept null, so the getters can still return null.
     */
    private Long _coId = new Long(0);
    private Long _snCode = new Long(0);

    public CMSGMDRequest() {
        super();
    }

    public void setGmdRequestId(int _gmdRequestId) {
        this._gmdRequestId = _gmdRequestId;
    }

    public int getGmdRequestId() {
        return _gmdRequestId;
    }

    public void setCmsRequestId(long _cmsRequestId) {
        this._cmsRequestId = _cmsRequestId;
    }

    public long getCmsRequestId() {
        return _cmsRequestId;
    }

    public void setCoId(Long _coId) {
        this._coId = _coId;
    }

    public Long getCoId() {
        return _coId;
    }

    public void setSnCode(Long _snCode) {
        this._snCode = _snCode;
    }

    public Long getSnCode() {
        return _snCode;
    }
}
