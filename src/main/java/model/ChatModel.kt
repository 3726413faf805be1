package model

/** Type of ChatAiActivity.chatModel. */
class ChatModel
