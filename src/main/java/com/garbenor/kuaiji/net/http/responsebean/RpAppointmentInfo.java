/*
 * Reply wrapping a single Appointment, typed directly as data rather than nested in a ResponseData
 * holder.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import com.garbenor.kuaiji.common.bean.Appointment;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of the appointment calls: data is the appointment.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpAppointmentInfo extends BaseResponse {
    private Appointment data;
}
