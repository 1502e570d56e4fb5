package com.garbenor.kuaiji.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of mySystemAlertEvent. The app reads only code and msg of it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpSystemAlertEvent extends BaseResponse {
}
