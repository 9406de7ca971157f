package com.vallenix.tutor.live.engine.radio

/**
 * A radio message whose payload is JSON (not a protobuf user-data message).
 */
interface IRadioJsonData : RadioMessage
