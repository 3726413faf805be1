package model

/** Type of ChatAiActivity.chatModel, a slot the screen declares and never fills. */
class ChatModel
