/*
 * List reply of Attention items; as an object reference, data can be null as well as empty, so an
 * end-of-pages check needs both cases.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.Attention;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of myAttentionList and attentionMeList: data is one page of attentions.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpAttention extends BaseResponse {
    private List<Attention> data;
}
